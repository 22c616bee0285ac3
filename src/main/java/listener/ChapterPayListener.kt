package listener

/** Told by the player when the week offer and the first-recharge offer (with its seconds left) change. */
interface ChapterPayListener {
    fun onWeekStatusChanged(isShow: Boolean)

    fun onFirstRechargeStatusChanged(isShow: Boolean, time: Long)
}
