package autopay

object AutoPayUtils {
    /**
     * Whether a video's chapters are bought by themselves: the video's own record decides
     * (isAuto 1 = auto), and without one the user's "auto-pay all" switch does.
     */
    fun isAutoPay(openAll: Boolean, isAuto: Int?): Boolean = if (isAuto != null) isAuto == 1 else openAll
}
