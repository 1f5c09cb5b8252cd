/*
 * Keeps small per-user values in one private SharedPreferences file and picks the splash video for
 * the device language. These values are the language, email, nickname presence, SAML status and
 * whether the splash video was seen. Each getter reads the file afresh, and each setter or clear
 * opens a new editor and applies it. The video lookup loads a JSON asset through JsonLoader and
 * forwards any failure unchanged.
 */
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

@Singleton
class LocalUserPreferences @Inject constructor(
    private val context: Context,
    private val assetReader: JsonLoader
) : LocalDataSource {

    override fun getLanguage(): String {
        // With nothing stored, or after clearLanguage, this returns the device language code such
        // as "es"; the default is non-null, so the !! cannot fire.
        return preferences().getString(KEY_LANGUAGE, deviceLanguage())!!
    }

    override fun getSplashVideo(language: String, country: String, onResult: (Either<PlayerFailure, VideoSource>) -> Unit) {
        // Loads the asset named videos as LocalizedVideos; a load failure is passed through as
        // Left.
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
     * Gives only the language code of the first system locale, without country, e.g. "en" for
     * English (United States). API 24 and later read the locale list, and older versions read the
     * deprecated single locale.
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

    override fun getEmail(): String {
        // An empty string stands for no stored email, so a cleared email looks the same as one set
        // to empty.
        return preferences().getString(KEY_EMAIL,"")!!
    }

    override fun clearEmail() {
        editor().remove(KEY_EMAIL).apply()
    }

    override fun clearSamlUser() {
        editor().remove(KEY_USER_SAML).apply()
    }

    override fun clearLanguage() {
        editor().remove(KEY_LANGUAGE).apply()
    }

    override fun hasNickname(): Boolean {
       return preferences().getBoolean(KEY_HAS_NICKNAME, false)
    }

    override fun clearHasNickname() {
        editor().remove(KEY_HAS_NICKNAME).apply()
    }

    override fun isSplashVideoVisualized(): Boolean {
       return preferences().getBoolean(KEY_SPLASH_VIDEO_VISUALIZED, false)
    }

    override fun isSamlUser(): Boolean {
        return preferences().getBoolean(KEY_USER_SAML, false)
    }

    override fun setHasNickname(hasNickname: Boolean) {
         editor().putBoolean(KEY_HAS_NICKNAME, hasNickname).apply()
    }

    override fun setEmail(email: String) {
        editor().putString(KEY_EMAIL, email).apply()
    }

    override fun setSplashVideoVisualized(visualized: Boolean) {
        editor().putBoolean(KEY_SPLASH_VIDEO_VISUALIZED, visualized).apply()
    }

    override fun setSamlUser(samlUser: Boolean) {
        editor().putBoolean(KEY_USER_SAML, samlUser).apply()
    }

    override fun setLanguage(language: String) {
        editor().putString(KEY_LANGUAGE, language).apply()
    }

    // Uses the device language's video, else the default language's one
    private fun pickVideoForLocale(video: LocalizedVideos): LocalVideo {
        // Keys are bare language codes. With device "fr", keys "es" and "en" and defaultLanguage
        // "en", the "en" video is returned. If defaultLanguage has no entry either, the !! throws.
        return video.videos[deviceLanguage()] ?: video.videos[video.defaultLanguage]!!
    }

    companion object {
        /**
         * Saved values stay under these names, so renaming the file or a key leaves earlier values
         * unread.
         */
        private const val PREF_NAME = "migo_prefs"
        private const val KEY_HAS_NICKNAME = "has_nickname"
        private const val KEY_EMAIL = "use_email"
        private const val KEY_SPLASH_VIDEO_VISUALIZED = "is_splash_video_visualized"
        private const val KEY_USER_SAML = "user_saml"
        private const val KEY_LANGUAGE = "user_language"
    }
}
