/*
 * Applies the language stored in LocalUserPreferences to a context. It also offers helpers that
 * build a tag from the default locale and read one string in a chosen locale.
 */
package es.prinevan.games.migo.core.platform

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import app.data.json.asset.AssetJsonLoader
import app.asset.source.LocalUserPreferences
import java.util.Locale

object LocaleManager {

    val supportedLanguages = listOf(
        "en",
        "es",
        "fr",
        "it",
        "bg",
        "el",
        "nl",
        "pt"
    )

    /**
     * Example: a default locale of es_ES gives "es-es", while a locale with no country gives just
     * the language, such as "fr".
     */
    fun getLanguageTag(): String {
        val country = if(Locale.getDefault().country != "") "-${Locale.getDefault().country}" else ""
        return "${Locale.getDefault().language}$country".lowercase()
    }

    private fun createLocalizedContext(context: Context, language: String): Context {
        val locale = Locale(language)
        val configuration = Configuration(context.resources.configuration)
        // From API 23 a new context with the configuration is returned and the original is left
        // untouched. On earlier versions the shared resources are updated in place and the same
        // context is returned.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            configuration.setLocale(locale)
            context.createConfigurationContext(configuration)
        } else {
            configuration.setLocale(locale)
            context.resources.updateConfiguration(configuration, context.resources.displayMetrics)
            context
        }
    }

    fun getLocalizedString(context: Context, desiredLocale: Locale, stringId: Int): String {
        var conf = context.getResources().getConfiguration()
        // Works on a copy so that the caller's own resources configuration is not changed.
        conf = Configuration(conf)
        conf.setLocale(desiredLocale)
        val localizedContext = context.createConfigurationContext(conf)
        return localizedContext.getResources().getString(stringId)
    }

    fun wrapContext(context: Context): Context {
        // A new LocalUserPreferences is built on every call, so the stored language is read afresh
        // each time a context is wrapped.
        return createLocalizedContext(context, LocalUserPreferences(context, AssetJsonLoader(context)).getLanguage())
    }
}
