/*
 * Runs account authentication against an Amazon Cognito user pool through the shared
 * AWSMobileClient singleton: sign-up and its confirmation, sign-in and sign-out, password reset, a
 * nickname attribute and reads of the ID token. Every suspend method moves onto the injected
 * ioDispatcher, and most start one client call with an anonymous Callback that picks a
 * PlayerFailure subclass by exception type or turns the result into a value. The class keeps no
 * state of its own; the session lives in the client singleton, so attribute and token calls act on
 * whatever user the client currently holds. signOutLocally is the only member that is neither
 * suspend nor moved to ioDispatcher.
 */
package app.asset.source

import app.core.error.PasswordResetRequiredFailure
import app.core.error.UserNotFoundFailure
import app.core.error.UnknownAuthFailure
import app.core.error.IncorrectCredentialsFailure
import app.core.error.InvalidPasswordFailure
import app.core.error.ExpiredCodeFailure
import app.core.error.ConfirmationRejectedFailure
import app.core.error.NotAuthorizedFailure
import app.core.error.PlayerFailure
import app.core.error.UserNotConfirmedFailure
import app.core.error.InvalidParameterFailure
import app.core.error.SignUpConfirmationFailure
import app.core.error.SignOutFailure
import app.core.error.UsernameExistsFailure
import app.data.remote.CognitoDataSource
import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobile.client.Callback
import com.amazonaws.mobile.client.SignOutOptions
import com.amazonaws.mobile.client.results.ForgotPasswordResult
import com.amazonaws.mobile.client.results.SignInResult
import com.amazonaws.mobile.client.results.SignUpResult
import com.amazonaws.mobile.client.results.Token
import com.amazonaws.mobile.client.results.Tokens
import com.amazonaws.mobile.client.results.UserCodeDeliveryDetails
import com.amazonaws.services.cognitoidentityprovider.model.ExpiredCodeException
import com.amazonaws.services.cognitoidentityprovider.model.InvalidParameterException
import com.amazonaws.services.cognitoidentityprovider.model.InvalidPasswordException
import com.amazonaws.services.cognitoidentityprovider.model.NotAuthorizedException
import com.amazonaws.services.cognitoidentityprovider.model.PasswordResetRequiredException
import com.amazonaws.services.cognitoidentityprovider.model.UserNotConfirmedException
import com.amazonaws.services.cognitoidentityprovider.model.UserNotFoundException
import com.amazonaws.services.cognitoidentityprovider.model.UsernameExistsException
import es.prinevan.games.migo.core.platform.Either
import es.prinevan.games.migo.core.platform.LocaleManager
import java.util.HashMap
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Wraps the AWSMobileClient calls behind CognitoDataSource. Results arrive only through onResult, never as
 * a return value, and each outcome is a failure class in Either.Left or a value in Either.Right.
 */
class CognitoDataSourceImpl @Inject constructor(
    private val ioDispatcher: CoroutineDispatcher
) : CognitoDataSource {

    override suspend fun signIn(
        username: String,
        password: String,
        onResult: (Either<PlayerFailure, Unit>) -> Unit
    ) {
        // The block only starts the client call; the outcome reaches the caller through the
        // Callback below, which forwards it to onResult rather than returning it from this
        // coroutine.
        withContext(ioDispatcher) {
            // The null third argument sends no extra map with the sign-in, so unlike the reset and
            // sign-up calls no tenantId metadata goes with it.
            AWSMobileClient.getInstance().signIn(username.lowercase(), password, null,
                object : Callback<SignInResult> {
                    override fun onError(e: Exception?) {
                        // Callers tell failures apart by class, so each exception type must keep
                        // its failure class. A null exception matches no branch and falls to
                        // UnknownAuthFailure.
                        when (e) {
                            is NotAuthorizedException -> {
                                // NotAuthorizedException maps to IncorrectCredentialsFailure only here.
                                // askForPasswordReset, changePassword, existsNickname and
                                // updateNickname map it to NotAuthorizedFailure, and confirmSignUp
                                // maps it to ConfirmationRejectedFailure.
                                onResult(Either.Left(IncorrectCredentialsFailure()))
                            }
                            is UserNotFoundException -> {
                                onResult(Either.Left(UserNotFoundFailure()))
                            }
                            is UserNotConfirmedException -> {
                                onResult(Either.Left(UserNotConfirmedFailure()))
                            }
                            is UsernameExistsException -> {
                                onResult(Either.Left(UsernameExistsFailure()))
                            }
                            is PasswordResetRequiredException -> {
                                onResult(Either.Left(PasswordResetRequiredFailure()))
                            }
                            is InvalidPasswordException -> {
                                onResult(Either.Left(InvalidPasswordFailure()))
                            }
                            is InvalidParameterException -> {
                                onResult(Either.Left(InvalidParameterFailure()))
                            }
                            else -> {
                                onResult(Either.Left(UnknownAuthFailure()))
                            }
                        }
                    }

                    // The SignInResult is not read, so any result, null included, is reported as
                    // Either.Right(Unit).
                    override fun onResult(result: SignInResult?) {
                        onResult(Either.Right(Unit))
                    }
                }
            )
        }
    }

    /**
     * Starts the forgot-password flow for username as given, not lowercased as in signIn. Only
     * NotAuthorizedException gets its own failure; every other error, null included, becomes
     * UnknownAuthFailure.
     */
    override suspend fun askForPasswordReset(username: String, onResult: (Either<PlayerFailure, Unit>) -> Unit) {
        withContext(ioDispatcher) {
            // The tenantId entry is sent as Cognito client metadata, which Cognito passes to any
            // Lambda triggers on the user pool; changePassword, signUp and confirmSignUp send the
            // same map.
            val clientMetadata = mapOf("tenantId" to "migo")
            AWSMobileClient.getInstance().forgotPassword(username,
                clientMetadata,
                object : Callback<ForgotPasswordResult> {
                    override fun onError(e: Exception?) {
                        when (e) {
                            is NotAuthorizedException -> {
                                onResult(Either.Left(NotAuthorizedFailure()))
                            }
                            else -> {
                                onResult(Either.Left(UnknownAuthFailure()))
                            }
                        }
                    }

                    // The ForgotPasswordResult is not read, so success carries only Unit.
                    override fun onResult(result: ForgotPasswordResult?) {
                        onResult(Either.Right(Unit))
                    }
                })
        }
    }

    /**
     * Completes a password reset with the new password and the code Cognito sent. No username is
     * passed here, so the user comes from the client's own state rather than from this method.
     */
    override suspend fun changePassword(
        password: String,
        code: String,
        onResult: (Either<PlayerFailure, Unit>) -> Unit
    ) {
        withContext(ioDispatcher) {
            val clientMetadata = mapOf("tenantId" to "migo")
            AWSMobileClient.getInstance().confirmForgotPassword(password,
                code,
                clientMetadata,
                object : Callback<ForgotPasswordResult> {
                    override fun onError(e: Exception?) {
                        when (e) {
                            is NotAuthorizedException -> {
                                onResult(Either.Left(NotAuthorizedFailure()))
                            }
                            is IllegalStateException -> {
                                // An IllegalStateException from the client is reported as
                                // ConfirmationRejectedFailure, the class confirmSignUp uses for
                                // NotAuthorizedException, so callers cannot tell these causes
                                // apart by class.
                                onResult(Either.Left(ConfirmationRejectedFailure()))
                            }
                            else -> {
                                onResult(Either.Left(UnknownAuthFailure()))
                            }
                        }
                    }

                    override fun onResult(result: ForgotPasswordResult) {
                        onResult(Either.Right(Unit))
                    }
                }
            )
        }
    }

    /**
     * Registers a new account under the lowercased username, together with the device's locale and
     * time zone. Only UsernameExistsException, InvalidPasswordException and
     * InvalidParameterException keep their own failure classes; everything else becomes
     * UnknownAuthFailure.
     */
    override suspend fun signUp(
        username: String,
        password: String,
        onResult: (Either<PlayerFailure, Unit>) -> Unit
    ) {
        withContext(ioDispatcher) {
            // locale and zoneinfo are standard user pool attribute names. zoneinfo takes the
            // device's default zone id, for example "Europe/Madrid", read once here, so a later
            // zone change on the device is not sent by this code.
            val attrs = HashMap<String, String>()
            attrs["locale"] = LocaleManager.getLanguageTag()
            attrs["zoneinfo"] = TimeZone.getDefault().id

            val clientMetadata = mapOf("tenantId" to "migo")
            AWSMobileClient.getInstance().signUp(username.lowercase(),
                password,
                attrs,
                null,
                clientMetadata,
                object : Callback<SignUpResult> {
                    override fun onError(e: Exception?) {
                        when (e) {
                            is UsernameExistsException -> {
                                onResult(Either.Left(UsernameExistsFailure()))
                            }
                            is InvalidPasswordException -> {
                                onResult(Either.Left(InvalidPasswordFailure()))
                            }
                            is InvalidParameterException -> {
                                onResult(Either.Left(InvalidParameterFailure()))
                            }
                            else -> {
                                onResult(Either.Left(UnknownAuthFailure()))
                            }
                        }
                    }

                    // The SignUpResult is not read, including any confirmation details it holds,
                    // so every success is plain Unit.
                    override fun onResult(result: SignUpResult?) {
                        onResult(Either.Right(Unit))
                    }

                }
            )
        }
    }

    /**
     * Asks the client whether a user is signed in and never reports Either.Left; a signed-out user
     * gives Either.Right(false). Unlike the other calls, onResult runs directly inside this
     * withContext block, so it is invoked on ioDispatcher.
     */
    override suspend fun isSignedIn(
        onResult: (Either<PlayerFailure, Boolean>) -> Unit
    ) {
        withContext(ioDispatcher) {
            if (AWSMobileClient.getInstance().isSignedIn() == true) {
                onResult(Either.Right(true))
            } else {
                onResult(Either.Right(false))
            }
        }
    }

    /**
     * Asks Cognito to send the sign-up confirmation code again, for username as given, not
     * lowercased; confirmSignUp takes the code that arrives.
     */
    override suspend fun resendConfirmationCode(
        username: String,
        onResult: (Either<PlayerFailure, Unit>) -> Unit
    ) {
        withContext(ioDispatcher) {
            AWSMobileClient.getInstance().resendSignUp(username, object : Callback<SignUpResult> {
                    override fun onError(e: Exception?) {
                        // Every error, including a null exception, becomes SignUpConfirmationFailure, so
                        // callers cannot tell the causes apart.
                        onResult(Either.Left(SignUpConfirmationFailure()))
                    }

                    override fun onResult(result: SignUpResult?) {
                        onResult(Either.Right(Unit))
                    }
                }
            )
        }
    }

    /**
     * Reports whether the user the client holds has a nickname attribute by reading all of that
     * user's attributes. updateNickname writes the same "nickname" key, so both must use the same
     * spelling.
     */
    override suspend fun existsNickname(
        onResult: (Either<PlayerFailure, Boolean>) -> Unit
    ) {
        withContext(ioDispatcher) {
            AWSMobileClient.getInstance().getUserAttributes(object : Callback<Map<String, String?>?> {
                    override fun onError(e: Exception?) {
                        when (e) {
                            is NotAuthorizedException -> {
                                onResult(Either.Left(NotAuthorizedFailure()))
                            }
                            is UsernameExistsException -> {
                                onResult(Either.Left(UsernameExistsFailure()))
                            }
                            else -> {
                                onResult(Either.Left(UnknownAuthFailure()))
                            }
                        }
                    }

                    override fun onResult(result: Map<String, String?>?) {
                        // A missing nickname key and a key mapped to null both give false; any
                        // non-null value gives true. For example {"sub": "x"} gives false and
                        // {"sub": "x", "nickname": "nick1"} gives true.
                        if (result!!["nickname"] == null) {
                            onResult(Either.Right(false))
                        } else {
                            onResult(Either.Right(true))
                        }
                    }
                }
            )
        }
    }

    /**
     * Clears the session on the caller's thread without switching dispatcher, and reports success
     * once the no-argument signOut returns, since that call takes no callback.
     */
    override fun signOutLocally(onResult: (Either<PlayerFailure, Unit>) -> Unit) {
        AWSMobileClient.getInstance().signOut()
        onResult(Either.Right(Unit))
    }

    /**
     * Confirms a new account with the code Cognito sent. username is passed as given, while signUp
     * stored it lowercased.
     */
    override suspend fun confirmSignUp(
        username: String,
        code: String,
        onResult: (Either<PlayerFailure, Unit>) -> Unit
    ) {
        withContext(ioDispatcher) {
            val clientMetadata = mapOf("tenantId" to "migo")
            AWSMobileClient.getInstance().confirmSignUp(username,
                code,
                clientMetadata,
                object : Callback<SignUpResult> {
                    override fun onError(e: Exception?) {
                        // Here an unmatched or null exception becomes SignUpConfirmationFailure, not
                        // UnknownAuthFailure as in the other calls.
                        when (e) {
                            is ExpiredCodeException -> {
                                onResult(Either.Left(ExpiredCodeFailure()))
                            }
                            is NotAuthorizedException -> {
                                onResult(Either.Left(ConfirmationRejectedFailure()))
                            }
                            else -> {
                                onResult(Either.Left(SignUpConfirmationFailure()))
                            }
                        }
                    }

                    override fun onResult(result: SignUpResult?) {
                        onResult(Either.Right(Unit))
                    }

                }
            )
        }
    }

    /**
     * Writes only the nickname attribute of the user the client holds; other attributes are not in
     * the map and are left as they are. The value goes out as given, with no trimming or length
     * check here.
     */
    override suspend fun updateNickname(
        nickname: String,
        onResult: (Either<PlayerFailure, Unit>) -> Unit
    ) {
        withContext(ioDispatcher) {
            val attribute = HashMap<String, String>()
            attribute["nickname"] = nickname

            AWSMobileClient.getInstance().updateUserAttributes(attribute,
                object : Callback<List<UserCodeDeliveryDetails?>?> {
                    override fun onError(e: Exception?) {
                        when (e) {
                            is NotAuthorizedException -> {
                                onResult(Either.Left(NotAuthorizedFailure()))
                            }
                            else -> {
                                onResult(Either.Left(UnknownAuthFailure()))
                            }
                        }
                    }

                    // The list of code delivery details is not read, so success carries only Unit.
                    override fun onResult(result: List<UserCodeDeliveryDetails?>?) {
                        onResult(Either.Right(Unit))
                    }

                }
            )
        }
    }

    /**
     * With globalSignOut true, Cognito signs the user out on every device by invalidating their
     * tokens; with false, only this device's session ends.
     */
    override suspend fun signOut(
        globalSignOut: Boolean,
        onResult: (Either<PlayerFailure, Unit>) -> Unit
    ) {
        withContext(ioDispatcher) {
            val options = SignOutOptions.builder().signOutGlobally(globalSignOut).build()

            AWSMobileClient.getInstance().signOut(options, object : Callback<Void?> {
                    override fun onError(e: java.lang.Exception?) {
                        // Every sign-out error becomes SignOutFailure, whatever the exception
                        // type.
                        onResult(Either.Left(SignOutFailure()))
                    }

                    // A Void? value can only be null, so the arrival of this callback alone means
                    // success.
                    override fun onResult(result: Void?) {
                        onResult(Either.Right(Unit))
                    }
                }
            )
        }
    }

    /**
     * Returns the encoded ID token of the current session, not the access token. Its error mapping
     * matches signUp's and getSub's.
     */
    override suspend fun getToken(onResult: (Either<PlayerFailure, String>) -> Unit) {
        withContext(ioDispatcher) {
            AWSMobileClient.getInstance().getTokens(object : Callback<Tokens> {
                override fun onError(e: java.lang.Exception?) {
                    // The exception is printed to standard output before mapping, whatever its
                    // type; a null exception prints as "null".
                    println("El token ha fallado $e")
                    when (e) {
                        is UsernameExistsException -> {
                            onResult(Either.Left(UsernameExistsFailure()))
                        }
                        is InvalidPasswordException -> {
                            onResult(Either.Left(InvalidPasswordFailure()))
                        }
                        is InvalidParameterException -> {
                            onResult(Either.Left(InvalidParameterFailure()))
                        }
                        else -> {
                            onResult(Either.Left(UnknownAuthFailure()))
                        }
                    }
                }

                override fun onResult(tokens: Tokens?) {
                    // Only idToken is read from Tokens; the access and refresh tokens are ignored.
                    val idToken: Token? = tokens?.idToken
                    val token = idToken!!.tokenString
                    onResult(Either.Right(token))
                }
            })
        }
    }

    /**
     * Returns the sub claim of the current ID token, the user's unique id in the pool, which does
     * not change when the nickname or other attributes do. Token fetch and error mapping match
     * getToken step for step, so a change to one usually belongs in both.
     */
    override suspend fun getSub(onResult: (Either<PlayerFailure, String>) -> Unit) {
        withContext(ioDispatcher) {
            AWSMobileClient.getInstance().getTokens(object : Callback<Tokens> {
                override fun onError(e: java.lang.Exception?) {
                    println("El token ha fallado $e")
                    when (e) {
                        is UsernameExistsException -> {
                            onResult(Either.Left(UsernameExistsFailure()))
                        }
                        is InvalidPasswordException -> {
                            onResult(Either.Left(InvalidPasswordFailure()))
                        }
                        is InvalidParameterException -> {
                            onResult(Either.Left(InvalidParameterFailure()))
                        }
                        else -> {
                            onResult(Either.Left(UnknownAuthFailure()))
                        }
                    }
                }

                override fun onResult(tokens: Tokens?) {
                    val idToken: Token? = tokens?.idToken
                    // getClaim reads one claim from the decoded ID token payload; "sub" is the
                    // standard JWT subject claim.
                    val userId = idToken!!.getClaim("sub")
                    onResult(Either.Right(userId))
                }
            })
        }
    }

}
