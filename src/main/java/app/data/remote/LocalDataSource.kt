package app.data.remote

import app.core.error.PlayerFailure
import app.domain.model.VideoSource
import es.prinevan.games.migo.core.platform.Either

/**
 * getSplashVideo is the only asynchronous member here. The rest read or write values directly.
 */
interface LocalDataSource {
    fun getSplashVideo(language:String, country:String, onResult: (result: Either<PlayerFailure, VideoSource>) -> Unit)
    fun hasNickname(): Boolean
    fun setSamlUser(samlUser:Boolean)
    fun setHasNickname(hasNickname:Boolean)
    fun getLanguage(): String
    fun setLanguage(language:String)
    fun clearSamlUser()
    fun clearEmail()
    fun setEmail(email:String)
    /**
     * The email may be null, and callers must handle that case.
     */
    fun getEmail(): String?
    fun isSamlUser(): Boolean
    fun isSplashVideoVisualized(): Boolean
    fun clearHasNickname()
    fun clearLanguage()
    fun setSplashVideoVisualized(visualized:Boolean)
}
