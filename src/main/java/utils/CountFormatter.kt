package utils

object CountFormatter {
    /** A count in thousands with one decimal, for a "k" suffix: 12345 -> "12.3". */
    fun format(count: Long): String = String.format(java.util.Locale.US, "%.1f", count / 1000.0)
}
