/*
 * setLocale stores the language and country in AppPreferences, makes their Locale the JVM default
 * and rewrites the configuration of both the given context's resources and the application's. wrap
 * reads the stored pair back and returns a configuration context for it, so contexts created later
 * show the same language. While no language is stored, wrap returns the context unchanged.
 */
package utils

import android.content.Context
import android.content.res.Configuration
import app.util.CacheKeys.LANGUAGE
import prefs.AppPreferences
import java.util.Locale

/** The app's language: chosen with setLocale, kept in preferences, applied to contexts. */
object LocaleHelper {
    /**
     * The preference key for the country, while the language uses the shared LANGUAGE key.
     */
    private const val COUNTRY = "language_country"

    @Suppress("DEPRECATION")
    fun setLocale(context: Context, language: String, country: String) {
        AppPreferences.getInstance().putString(LANGUAGE, language)
        AppPreferences.getInstance().putString(COUNTRY, country)
        val locale = Locale(language, country)
        Locale.setDefault(locale)
        // Both resource objects are updated because the activity's and the application's can
        // differ, and strings read through the application context must switch too.
        for (res in listOf(context.resources, context.applicationContext.resources)) {
            val config = Configuration(res.configuration)
            config.setLocale(locale)
            res.updateConfiguration(config, res.displayMetrics)
        }
    }

    /** The context in the chosen language (the context itself while none is chosen). */
    fun wrap(context: Context): Context {
        val prefs = AppPreferences.getInstance()
        val language = prefs.getString(LANGUAGE, "")
        // A null or empty language means no choice was made, so the system configuration stays.
        if (language.isNullOrEmpty()) return context
        val config = Configuration(context.resources.configuration)
        // A missing country gives a language-only locale.
        config.setLocale(Locale(language, prefs.getString(COUNTRY, "") ?: ""))
        return context.createConfigurationContext(config)
    }
}
