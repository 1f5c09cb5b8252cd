package app.data.repository

import app.core.error.PlayerFailure
import app.domain.result.UserRegistrationStatus
import es.prinevan.games.migo.core.platform.Either

/**
 * Plain setters are mixed with suspend calls here, and the non-suspend members can be called
 * outside a coroutine.
 */
interface UserRepository {

    fun setLanguage(lang: String)

    fun setVisible(visible: Boolean)
    /**
     * The Boolean parameter is named name.
     */
    fun notifyState(name: Boolean, onResult: (Either<PlayerFailure, String>) -> Unit)
    fun setMuted(muted: Boolean)


    fun setAppKey(key: String)
    suspend fun getToken(onResult: (Either<PlayerFailure, String>) -> Unit)
    suspend fun logout(onResult: (Either<PlayerFailure, Unit>) -> Unit)
    suspend fun restore(onResult: (Either<PlayerFailure, Unit>) -> Unit)
    suspend fun consume(
        googleServiceKey: String,
        onResult: (Either<PlayerFailure, Unit>) -> Unit
    )
    suspend fun requestPurchase(
        googleServiceKey: String,
        password: String,
        onResult: (Either<PlayerFailure, Unit>) -> Unit
    )
    /**
     * init is not suspend while isReady is, and both report through onResult.
     */
    fun init(onResult: (Either<PlayerFailure, Unit>) -> Unit)
    suspend fun isReady(onResult: (Either<PlayerFailure, Boolean>) -> Unit)
    suspend fun checkUpdate(
        googleServiceKey: String,
        onResult: (Either<PlayerFailure, Unit>) -> Unit
    )

    /**
     * This is the only member that returns a value directly instead of through onResult.
     */
    fun getSdkVersion(): String?
    suspend fun fetchAdState(
        googleServiceKey: String,
        onResult: (Either<PlayerFailure, UserRegistrationStatus>) -> Unit
    )
    suspend fun isLoggedIn(onResult: (Either<PlayerFailure, Boolean>) -> Unit)
    suspend fun trackEvent(
        googleServiceKey: String,
        password: String,
        onResult: (Either<PlayerFailure, Unit>) -> Unit
    )
    suspend fun reportEvent(
        googleServiceKey: String,
        password: String,
        onResult: (Either<PlayerFailure, Unit>) -> Unit
    )
    suspend fun showBanner(
        googleServiceKey: String,
        onResult: (Either<PlayerFailure, Unit>) -> Unit
    )
    suspend fun shareLink(
        googleServiceKey: String,
        password: String,
        onResult: (Either<PlayerFailure, Unit>) -> Unit
    )

}
