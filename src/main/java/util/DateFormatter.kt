package util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Server times in epoch seconds, as order and transfer records show them. */
object DateFormatter {
    fun format(seconds: Long): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(seconds * 1000))

    fun formatToCustom(seconds: Int): String =
        SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault()).format(Date(seconds * 1000L))
}
