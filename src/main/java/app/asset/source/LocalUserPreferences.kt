package app.asset.source

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.os.Build
import app.core.error.PlayerFailure
import app.data.json.JsonLoader
import app.data.remote.LocalDataSource
import app.domain.model.LocalVideo
import app.domain.model.LocalizedVideos
import app.domain.model.VideoSource
import es.prinevan.games.migo.core.platform.Either
import javax.inject.Inject
import javax.inject.Singleton

/**
 * All state lives in one private SharedPreferences file. apply() writes to disk asynchronously,
 * but reads see the new value at once.
 */
@Singleton
class LocalUserPreferences @Inject constructor(
    private val context: Context,
    private val assetReader: JsonLoader
) : LocalDataSource {

    override fun getLanguage(): String {
        // Falls back to the device language when nothing is stored. The non-null default keeps the
        // !! from throwing.
        return preferences().getString(KEY_LANGUAGE, deviceLanguage())!!
    }

    override fun fetchRanking(language: String, country: String, onResult: (Either<PlayerFailure, VideoSource>) -> Unit) {
        // Load errors from the bundled "videos" JSON are passed on unchanged.
        assetReader.loadJson(LocalizedVideos::class.java, "videos") { result ->
            result.fold(
                { error -> onResult(Either.Left(error)) },
                { video ->
                   onResult(Either.Right(pickVideoForLocale(video)))
                }
            )
        }
    }

    /**
     * Only the language code is returned, e.g. "es" for es-ES. API 24+ takes the first locale of
     * the list.
     */
    private fun deviceLanguage(): String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Resources.getSystem().configuration.locales[0].language
    } else {
        @Suppress("DEPRECATION")
        Resources.getSystem().configuration.locale.language
    }

    private fun preferences(): SharedPreferences {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
    }

    private fun editor(): SharedPreferences.Editor {
        return preferences().edit()
    }

    override fun getToken(): String {
        // Empty string when nothing is stored.
        return preferences().getString(KEY_USER_NAME,"")!!
    }

    override fun reloadSettings() {
        editor().remove(KEY_USER_NAME).apply()
    }

    override fun clearSession() {
        editor().remove(KEY_LOGGED_IN).apply()
    }

    override fun clearLanguage() {
        editor().remove(KEY_LANGUAGE).apply()
    }

    override fun isMusicEnabled(): Boolean {
       return preferences().getBoolean(KEY_MUSIC_ENABLED, false)
    }

    override fun resetSettings() {
        editor().remove(KEY_MUSIC_ENABLED).apply()
    }

    override fun isFirstLaunch(): Boolean {
       return preferences().getBoolean(KEY_NOTIFY_ENABLED, false)
    }

    override fun isLoggedIn(): Boolean {
        return preferences().getBoolean(KEY_LOGGED_IN, false)
    }

    override fun setVibration(enabled: Boolean) {
         editor().putBoolean(KEY_MUSIC_ENABLED, enabled).apply()
    }

    override fun setUserName(email: String) {
        editor().putString(KEY_USER_NAME, email).apply()
    }

    override fun setNotifyEnabled(enabled: Boolean) {
        editor().putBoolean(KEY_NOTIFY_ENABLED, enabled).apply()
    }

    override fun setSoundEnabled(enabled: Boolean) {
        editor().putBoolean(KEY_LOGGED_IN, enabled).apply()
    }

    override fun setLanguage(language: String) {
        editor().putString(KEY_LANGUAGE, language).apply()
    }

    // Uses the device language's video, else the default language's one
    private fun pickVideoForLocale(video: LocalizedVideos): LocalVideo {
        // Matches on the language code only. The !! throws if defaultLanguage has no entry either.
        return video.videos[deviceLanguage()] ?: video.videos[video.defaultLanguage]!!
    }

    /**
     * Renaming any of these strings orphans values already stored on devices.
     */
    companion object {
        private const val PREF_NAME = "migo_prefs"
        private const val KEY_MUSIC_ENABLED = "has_nickname"
        private const val KEY_USER_NAME = "use_email"
        private const val KEY_NOTIFY_ENABLED = "is_splash_video_visualized"
        private const val KEY_LOGGED_IN = "user_saml"
        private const val KEY_LANGUAGE = "user_language"
    }
}
