package util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Dates as the record screens show them: a day, or a day with its time. */
object DateUtils {
    private fun pattern(withTime: Boolean) = if (withTime) "yyyy-MM-dd HH:mm" else "yyyy-MM-dd"

    @JvmStatic
    fun format(millis: Long, withTime: Boolean): String = dateConvert(millis, pattern(withTime))

    /** Epoch millis of the date, or 0 when the text is not a date. */
    fun parseDate(date: String, withTime: Boolean): Long =
        SimpleDateFormat(pattern(withTime), Locale.getDefault()).runCatching { parse(date)?.time }.getOrNull() ?: 0L

    fun formatYear(millis: Long): String = dateConvert(millis, "yyyy")

    fun dateConvert(millis: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(millis))
}
