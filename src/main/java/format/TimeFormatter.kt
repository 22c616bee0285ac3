package format

import android.content.Context
import android.text.format.DateUtils

object TimeFormatter {
    /** Seconds left as a clock, hours not wrapped: 3725 -> "01:02:05". */
    fun format(seconds: Long): String =
        String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)

    /** An epoch-seconds time as the device says how long ago it was, e.g. "5 minutes ago". */
    fun format(seconds: Long, context: Context): String =
        DateUtils.getRelativeTimeSpanString(seconds * 1000, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString()
}
