package utils

/**
 * Defaults for nullable values read from arguments, intents and server entities.
 */
object ValueUtils {
    fun orEmpty(value: String?): String = value ?: ""

    fun orDefault(value: String?, default: String): String = value ?: default

    fun orZero(value: Int?): Int = value ?: 0

    fun safeBoolean(value: Boolean?): Boolean = value ?: false

    fun safeLong(value: Long?): Long = value ?: 0L

    /** A clock field with two digits at least: 5 -> "05", 123 -> "123". */
    fun twoDigits(value: Long): String = String.format("%02d", value)
}

fun Int?.orZero(): Int = this ?: 0

fun Boolean?.bool(): Boolean = this ?: false

fun Long?.longOrDefault(): Long = this ?: 0L

/** The stdlib `orEmpty()` gives ""; this one gives the caller's default. */
fun String?.orEmpty(default: String): String = this ?: default
