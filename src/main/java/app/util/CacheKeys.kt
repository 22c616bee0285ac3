package app.util

/** Keys of values kept in the preference store. */
object CacheKeys {
    /** The app language chosen by the user, e.g. "en". */
    const val LANGUAGE = "language"
}
