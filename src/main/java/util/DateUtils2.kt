package util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

/** Calendar helpers; a style number picks the pattern: 11 a day with its time, 12 a day. */
object DateUtils2 {
    private fun format(style: Int) =
        SimpleDateFormat(if (style == 11) "yyyy-MM-dd HH:mm" else "yyyy-MM-dd", Locale.getDefault())

    fun formatTime(millis: Long, style: Int): String = format(style).format(millis)

    fun formatCalendar(calendar: Calendar, style: Int): String = format(style).format(calendar.time)

    /** The calendar of the text, or now when the text is not a date. */
    fun parseCalendar(date: String, style: Int): Calendar = Calendar.getInstance().apply {
        format(style).runCatching { parse(date) }.getOrNull()?.let { time = it }
    }

    /** Whole days between two "yyyy-MM-dd" dates, either order; 0 when one is missing. */
    fun daysBetween(first: String?, second: String?): Int {
        val style = format(12)
        val a = first?.let { style.runCatching { parse(it) }.getOrNull() } ?: return 0
        val b = second?.let { style.runCatching { parse(it) }.getOrNull() } ?: return 0
        return Math.round(Math.abs(a.time - b.time) / TimeUnit.DAYS.toMillis(1).toDouble()).toInt()
    }

    /** Calendar months from start to end (negative when end is earlier). */
    fun monthsBetween(start: Calendar, end: Calendar): Int =
        (end.get(Calendar.YEAR) - start.get(Calendar.YEAR)) * 12 + end.get(Calendar.MONTH) - start.get(Calendar.MONTH)

    fun getCurrentYear(): Int = Calendar.getInstance().get(Calendar.YEAR)
}
