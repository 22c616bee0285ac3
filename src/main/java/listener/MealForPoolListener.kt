package listener

/** The first-recharge pack was closed, with the seconds left on its clock (null before it loaded). */
interface MealForPoolListener {
    fun onMealPoolDismiss(time: Long?)
}
