/*
 * Declares user account operations: locally stored language, nickname flag, SAML flag and email,
 * plus sign-up, confirmation, sign-in, password reset, nickname, logout and deletion calls. Apart
 * from the four setters and getEmail, every method reports through an onResult callback holding
 * either a PlayerFailure or its value, rather than returning it.
 */
package app.data.repository

import app.core.error.PlayerFailure
import app.domain.result.UserRegistrationStatus
import es.prinevan.games.migo.core.platform.Either

interface UserRepository {

    /**
     * The setters are neither suspend nor callback-based, so they report no failure to the caller.
     */
    fun setLanguage(lang: String)

    fun setHasNickname(hasNickname: Boolean)
    /**
     * With localOnly true the stored language is given without asking the server.
     */
    fun getLanguage(localOnly: Boolean, onResult: (Either<PlayerFailure, String>) -> Unit)
    fun setSamlUser(samlUser: Boolean)


    fun setEmail(email: String)
    suspend fun getUserId(onResult: (Either<PlayerFailure, String>) -> Unit)
    suspend fun logout(onResult: (Either<PlayerFailure, Unit>) -> Unit)
    suspend fun deleteAccount(onResult: (Either<PlayerFailure, Unit>) -> Unit)
    suspend fun updateNickname(
        nickname: String,
        onResult: (Either<PlayerFailure, Unit>) -> Unit
    )
    suspend fun confirmSignUp(
        username: String,
        code: String,
        onResult: (Either<PlayerFailure, Unit>) -> Unit
    )
    /**
     * signOutLocally is not suspend while existsNickname is, and both report through onResult.
     */
    fun signOutLocally(onResult: (Either<PlayerFailure, Unit>) -> Unit)
    /**
     * Because the Boolean comes inside Either, a failed check stays distinct from a plain false;
     * isLoggedIn works the same way.
     */
    suspend fun existsNickname(onResult: (Either<PlayerFailure, Boolean>) -> Unit)
    suspend fun resendConfirmationCode(
        email: String,
        onResult: (Either<PlayerFailure, Unit>) -> Unit
    )

    /**
     * Unlike the callback methods this returns directly, and callers must handle a null result.
     */
    fun getEmail(): String?
    suspend fun getRegistrationStatus(
        email: String,
        onResult: (Either<PlayerFailure, UserRegistrationStatus>) -> Unit
    )
    suspend fun isLoggedIn(onResult: (Either<PlayerFailure, Boolean>) -> Unit)
    suspend fun signUp(
        email: String,
        password: String,
        onResult: (Either<PlayerFailure, Unit>) -> Unit
    )
    /**
     * changePassword takes a code but no email, while askForPasswordReset takes only the email.
     */
    suspend fun changePassword(
        password: String,
        code: String,
        onResult: (Either<PlayerFailure, Unit>) -> Unit
    )
    suspend fun askForPasswordReset(
        email: String,
        onResult: (Either<PlayerFailure, Unit>) -> Unit
    )
    suspend fun signIn(
        email: String,
        password: String,
        onResult: (Either<PlayerFailure, Unit>) -> Unit
    )

}
