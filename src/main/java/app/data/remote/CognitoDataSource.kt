package app.data.remote

import app.core.error.PlayerFailure
import es.prinevan.games.migo.core.platform.Either

interface CognitoDataSource {
    suspend fun getSub(onResult: (Either<PlayerFailure, String>) -> Unit)
    suspend fun getToken(onResult: (Either<PlayerFailure, String>) -> Unit)
    suspend fun signOut(globalSignOut: Boolean, onResult: (Either<PlayerFailure, Unit>) -> Unit)
    suspend fun updateNickname(nickname: String, onResult: (Either<PlayerFailure, Unit>) -> Unit)
    /**
     * username comes before code. Both are plain strings, so swapping them still compiles.
     */
    suspend fun confirmSignUp(username: String, code: String, onResult: (Either<PlayerFailure, Unit>) -> Unit)
    /**
     * signOutLocally is the only member that does not suspend, so it can be called outside a
     * coroutine.
     */
    fun signOutLocally(onResult: (Either<PlayerFailure, Unit>) -> Unit)
    suspend fun existsNickname(onResult: (Either<PlayerFailure, Boolean>) -> Unit)
    suspend fun isSignedIn(onResult: (Either<PlayerFailure, Boolean>) -> Unit)
    suspend fun resendConfirmationCode(username: String, onResult: (Either<PlayerFailure, Unit>) -> Unit)
    /**
     * signUp takes username then password, while changePassword takes password then code.
     */
    suspend fun signUp(username: String, password: String, onResult: (Either<PlayerFailure, Unit>) -> Unit)
    suspend fun changePassword(password: String, code: String, onResult: (Either<PlayerFailure, Unit>) -> Unit)
    suspend fun askForPasswordReset(
        username: String,
        onResult: (result: Either<PlayerFailure, Unit>) -> Unit
    )
    suspend fun signIn(
        username: String,
        password: String,
        onResult: (result: Either<PlayerFailure, Unit>) -> Unit
    )
}
