package app.data.remote

import app.core.error.PlayerFailure
import app.domain.model.VideoSource
import es.prinevan.games.migo.core.platform.Either

/**
 * fetchRanking is the only asynchronous member here. The rest read or write values directly.
 */
interface LocalDataSource {
    fun fetchRanking(appId:String, language:String, onResult: (result: Either<PlayerFailure, VideoSource>) -> Unit)
    fun isMusicEnabled(): Boolean
    fun setSoundEnabled(enabled:Boolean)
    fun setVibration(enabled:Boolean)
    fun getLanguage(): String
    fun setLanguage(language:String)
    fun clearSession()
    fun reloadSettings()
    fun setUserName(appId:String)
    /**
     * The token may be null, and callers must handle that case.
     */
    fun getToken(): String?
    fun isLoggedIn(): Boolean
    fun isFirstLaunch(): Boolean
    fun resetSettings()
    fun clearLanguage()
    fun setNotifyEnabled(value:Boolean)
}
