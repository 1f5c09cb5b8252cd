/*
 * Puts user-account operations behind one repository, choosing for each call between remote
 * sources (cognitoDataSource for authentication, networkDataSource for registration status and
 * account deletion, appSyncDataSource for user info) and values kept in localDataSource. Results
 * always reach the caller through a callback carrying Either, Left for a PlayerFailure and Right
 * for the value, and most remote calls first check networkHandler. Some methods forward the
 * callback untouched, while others map failures or store the answer locally before replying. The
 * language and the nickname flag are cached locally, refreshed from remote answers and wiped by
 * clearLocalCache.
 */
package app.data.repository

import app.core.error.PlayerFailure
import app.data.remote.NetworkDataSource
import app.data.remote.CognitoDataSource
import app.data.remote.AppSyncDataSource
import app.data.remote.LocalDataSource
import app.domain.result.UserRegistrationStatus
import es.prinevan.games.migo.core.platform.Either
import es.prinevan.games.migo.core.platform.NetworkStatusChecker
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * defaultDispatcher is used only to build coroutineScope; every other dependency is called
 * directly from the callers' context or from the data sources' callbacks.
 */
class UserRepositoryImpl(
    private val networkHandler: NetworkStatusChecker,
    private val appSyncDataSource: AppSyncDataSource,
    private val networkDataSource: NetworkDataSource,
    private val cognitoDataSource: CognitoDataSource,
    private val localDataSource: LocalDataSource,
    private val defaultDispatcher: CoroutineDispatcher
) : UserRepository {

    // Scope for suspend calls started from data source callbacks
    val coroutineScope = CoroutineScope(SupervisorJob() + defaultDispatcher)

    /**
     * Used by signOutLocally and after a successful logout to drop session, language and settings.
     */
    private fun clearLocalCache() {
        localDataSource.clearEmail()
        localDataSource.clearSamlUser()
        localDataSource.clearLanguage()
        localDataSource.clearHasNickname()
    }

    /**
     * getLanguage falls back to this stored value in three cases: localOnly, offline, and a failed
     * remote fetch.
     */
    private fun getLocalLanguage(): String {
        return localDataSource.getLanguage()
    }

    override suspend fun signIn(
        email: String,
        password: String,
        callback: (Either<PlayerFailure, Unit>) -> Unit,
    ) {
        // Without a connection nothing is sent and the callback gets NetworkConnection at once.
        if (networkHandler.isNetworkConnected()) {
            cognitoDataSource.signIn(email, password, callback)
        } else callback(Either.Left(PlayerFailure.NetworkConnection))
    }

    /**
     * Follows the same pattern as signIn: offline yields NetworkConnection, otherwise the callback
     * goes unchanged to cognitoDataSource.
     */
    override suspend fun askForPasswordReset(email: String, callback: (Either<PlayerFailure, Unit>) -> Unit) {
        if (networkHandler.isNetworkConnected()) {
            cognitoDataSource.askForPasswordReset(email, callback)
        } else callback(Either.Left(PlayerFailure.NetworkConnection))
    }

    override suspend fun changePassword(password: String, code: String, callback: (Either<PlayerFailure, Unit>) -> Unit) {
        if (networkHandler.isNetworkConnected()) {
            cognitoDataSource.changePassword(password, code, callback)
        } else callback(Either.Left(PlayerFailure.NetworkConnection))
    }

    override suspend fun signUp(email: String, password: String, callback: (Either<PlayerFailure, Unit>) -> Unit) {
        if (networkHandler.isNetworkConnected()) {
            cognitoDataSource.signUp(email, password, callback)
        } else callback(Either.Left(PlayerFailure.NetworkConnection))
    }

    /**
     * There is no connectivity check here, so whatever cognitoDataSource reports while offline
     * reaches the caller as is.
     */
    override suspend fun isLoggedIn(callback: (Either<PlayerFailure, Boolean>) -> Unit) {
        cognitoDataSource.isSignedIn(callback)
    }

    override suspend fun getRegistrationStatus(
        email: String,
        callback: (Either<PlayerFailure, UserRegistrationStatus>) -> Unit,
    ) {
        if (networkHandler.isNetworkConnected()) {
            // Unlike the other account checks, registration status comes from networkDataSource
            // rather than cognitoDataSource.
            networkDataSource.getRegistrationStatus(email, callback)
        } else callback(Either.Left(PlayerFailure.NetworkConnection))
    }

    /**
     * May return null, for example after clearLocalCache has removed the stored email.
     */
    override fun getEmail(): String? {
        return localDataSource.getEmail()
    }

    override suspend fun resendConfirmationCode(email: String, callback: (Either<PlayerFailure, Unit>) -> Unit) {
        if (networkHandler.isNetworkConnected()) {
            cognitoDataSource.resendConfirmationCode(email, callback)
        } else callback(Either.Left(PlayerFailure.NetworkConnection))
    }

    override suspend fun existsNickname(callback: (Either<PlayerFailure, Boolean>) -> Unit) {
        // A stored true answers at once without the network; otherwise the remote answer is stored
        // through setHasNickname before the caller hears it.
        if (localDataSource.hasNickname()) {
            callback(Either.Right(true))
        } else {
            // Offline here yields Unexpected, unlike the NetworkConnection failure the other network calls
            // report.
            if (networkHandler.isNetworkConnected()) {
                cognitoDataSource.existsNickname { res ->
                    res.fold({
                        callback(Either.Left(it))
                    }, {
                        // A false answer is stored too, but only a stored true skips the network.
                        // A user without a nickname is therefore queried remotely on every call
                        // until true is stored.
                        setHasNickname(it)
                        callback(Either.Right(it))
                    })
                }
            } else callback(Either.Left(PlayerFailure.Unexpected))
        }
    }

    override fun signOutLocally(onResult: (Either<PlayerFailure, Unit>) -> Unit) {
        // Session, language and settings are wiped before the sign-out starts, even if signOutLocally
        // later fails.
        clearLocalCache()
        // onResult is passed straight through, so the caller receives whatever cognitoDataSource
        // reports.
        cognitoDataSource.signOutLocally(onResult)
    }

    override suspend fun confirmSignUp(
        username: String,
        code: String,
        callback: (Either<PlayerFailure, Unit>) -> Unit
    ) {
        if (networkHandler.isNetworkConnected()) {
            cognitoDataSource.confirmSignUp(username, code, callback)
        } else callback(Either.Left(PlayerFailure.NetworkConnection))
    }

    override suspend fun updateNickname(nickname: String, callback: (Either<PlayerFailure, Unit>) -> Unit) {
        if (networkHandler.isNetworkConnected()) {
            cognitoDataSource.updateNickname(nickname, callback)
        } else callback(Either.Left(PlayerFailure.NetworkConnection))
    }

    override suspend fun deleteAccount(callback: (Either<PlayerFailure, Unit>) -> Unit) {
        if (networkHandler.isNetworkConnected()) {
            cognitoDataSource.getToken { res ->
                res.fold({
                    // Any failure fetching the id token is reported as ServerError, whatever the
                    // underlying error was.
                    callback(Either.Left(PlayerFailure.ServerError))
                }, {
                    // deleteAccount is a suspend call but this lambda runs as a plain callback, so
                    // it is launched in coroutineScope; the SupervisorJob keeps one failed launch
                    // from cancelling others.
                    coroutineScope.launch {
                        // The caller's callback is invoked from inside this coroutine, on whatever
                        // thread networkDataSource uses, not on the thread that called
                        // deleteAccount.
                        networkDataSource.deleteAccount(it, callback)
                    }
                })
            }
        } else callback(Either.Left(PlayerFailure.NetworkConnection))
    }

    override fun setEmail(email: String) {
        localDataSource.setEmail(email)
    }

    /**
     * There is no connectivity check here, and any failure from getSub is collapsed into
     * ServerError.
     */
    override suspend fun getUserId(callback: (Either<PlayerFailure, String>) -> Unit) {
        cognitoDataSource.getSub { res ->
            res.fold({
                callback(Either.Left(PlayerFailure.ServerError))
            }, {
                callback(Either.Right(it))
            })
        }
    }

    override suspend fun logout(callback: (Either<PlayerFailure, Unit>) -> Unit) {
        // The stored SAML flag selects how cognitoDataSource signs out. The local cache is cleared
        // only on success, so after a failed logout the email, language and flags remain.
        cognitoDataSource.signOut(localDataSource.isSamlUser()) { res ->
            res.fold({
                callback(Either.Left(it))
            }, {
                clearLocalCache()
                callback(Either.Right(it))
            })
        }
    }

    override fun getLanguage(localOnly: Boolean, onResult: (Either<PlayerFailure, String>) -> Unit) {
        // A true localOnly always answers from the stored language, as does being offline or a failed
        // refresh, so onResult never receives Left.
        if (localOnly) {
            onResult(Either.Right(getLocalLanguage()))
        } else if (networkHandler.isNetworkConnected()) {
            appSyncDataSource.getUserInfo { res ->
                res.fold({
                    onResult(Either.Right(getLocalLanguage()))
                }, {
                    // The fetched language overwrites the stored one, so later localOnly or
                    // offline calls return it.
                    localDataSource.setLanguage(it.language)
                    onResult(Either.Right(it.language))
                })
            }
        } else onResult(Either.Right(getLocalLanguage()))
    }

    /**
     * logout reads this flag to choose the sign-out mode, and clearLocalCache removes it.
     */
    override fun setSamlUser(samlUser: Boolean) {
        localDataSource.setSamlUser(samlUser)
    }

    override fun setLanguage(newLanguage: String) {
        // The local value is written before the remote update starts, so it changes even if that
        // update fails. In that case a later online getLanguage(false) replaces it with whatever
        // the server returns.
        localDataSource.setLanguage(newLanguage)
        appSyncDataSource.updateUserLanguage(newLanguage) {
            // The outcome is only printed; setLanguage takes no callback, so callers never learn
            // whether the remote update succeeded.
            it.fold({ error ->
                print("Fail update user language due to error: $error")
            }, {
                print("Update user language succeed")
            })
        }
    }

    /**
     * existsNickname also calls this to store each remote answer before replying.
     */
    override fun setHasNickname(hasNickname: Boolean) {
        localDataSource.setHasNickname(hasNickname)
    }
}
