/*
 * Records named analytics events in Amazon Pinpoint. The constructor builds one PinpointManager
 * from an inline AWS configuration and the shared AWSMobileClient, then starts a session. Each
 * record method creates an event, adds its attributes, records it and submits it at once. Events
 * tied to a signed-in user attach the Cognito sub claim from the current ID token; the sub is null
 * when no tokens can be read.
 */
package es.prinevan.games.migo.core.platform

import android.content.Context
import app.domain.result.Emphasis
import migo.result.GameOverOutcome
import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobile.config.AWSConfiguration
import com.amazonaws.mobileconnectors.pinpoint.PinpointConfiguration
import com.amazonaws.mobileconnectors.pinpoint.PinpointManager
import javax.inject.Inject
import org.json.JSONObject

class PinpointAnalyticsManager @Inject constructor(context: Context) {

    /**
     * Set during init; every record method goes through let, so it does nothing while this is
     * null.
     */
    private var pinpointManager: PinpointManager? = null

    init {
        pinpointManager = createPinpointManager(context)
        pinpointManager?.let {
            it.sessionClient.startSession()
        }
    }

    /**
     * Builds a manager only while the field is still null, stores it in the field and also returns
     * it. Because init calls this once, each instance of this class gets one manager.
     */
    private fun createPinpointManager(context: Context): PinpointManager {
        if (pinpointManager == null) {
            // Same JSON as in AndroidApplication.initAws; keep the two copies in step.
            val awsConfiguration = JSONObject(
                "{\"Version\":\"1.0\",\"CredentialsProvider\":{\"CognitoIdentity\":{\"Default\":{\"Region\":\"eu-west-1\",\"PoolId\":\"IDENTITY_POOL_ID\"}}},\"IdentityManager\":{\"Default\":{}},\"CognitoUserPool\":{\"Default\":{\"Region\":\"eu-west-1\",\"PoolId\":\"USER_POOL_ID\",\"AppClientId\":\"APP_CLIENT_ID\",\"PinpointAppId\":\"PINPOINT_APP_ID\"}},\"PinpointAnalytics\":{\"Default\":{\"AppId\":\"PINPOINT_APP_ID\",\"Region\":\"us-east-1\"}},\"AppSync\":{\"Default\":{\"Region\":\"eu-west-1\",\"ApiUrl\":\"https://api.example/graphql\",\"ApiKey\":\"null\",\"AuthMode\":\"AMAZON_COGNITO_USER_POOLS\"}},\"PinpointTargeting\":{\"Default\":{\"Region\":\"us-east-1\"}},\"Auth\":{\"Default\":{\"OAuth\":{\"WebDomain\":\"auth.example\",\"AppClientId\":\"APP_CLIENT_ID\",\"Scopes\":[\"aws.cognito.signin.user.admin\",\"email\",\"openid\",\"phone\",\"profile\"],\"SignInRedirectURI\":\"myapp://example/signin\",\"SignOutRedirectURI\":\"myapp://example/signout\"}}}}"
            )
            // Credentials come from the AWSMobileClient singleton, which the application
            // initializes in onCreate.
            val pinpointConfiguration =
                PinpointConfiguration(context, AWSMobileClient.getInstance(), AWSConfiguration(awsConfiguration))
            pinpointManager = PinpointManager(pinpointConfiguration)
        }
        return pinpointManager as PinpointManager
    }

    private fun getUserSub(): String? {
        // runCatching turns any failure of getTokens, such as when no user is signed in, into
        // null. The event is then still recorded, with null passed as the sub attribute.
        return kotlin.runCatching {
            AWSMobileClient.getInstance().tokens.idToken.getClaim("sub")
        }.getOrNull()
    }

    /**
     * Attribute keys are the literal strings shown, and answerType is sent as its toString() text.
     */
    fun recordChallengeAnswer(migoId: String, challengeId: String, answerdId: String, answerType: Emphasis) {
        pinpointManager?.let {
            val event = it.analyticsClient
                .createEvent("AnsweredChallengeEvent")
                .addAttribute("migoId", migoId)
                .addAttribute("challengeId", challengeId)
                .addAttribute("answerdId", answerdId)
                .addAttribute("answerType", answerType.toString())
                .addAttribute("sub", getUserSub())

            // recordEvent stores the event locally and submitEvents sends the stored events.
            // Calling both flushes after every single event instead of batching.
            it.analyticsClient.recordEvent(event)
            it.analyticsClient.submitEvents()
        }
    }

    fun recordLanguageChange(language: String) {
        pinpointManager?.let {
            val event = it.analyticsClient
                .createEvent("ChangeLanguageEvent")
                .addAttribute("language", language)
                .addAttribute("sub", getUserSub())

            it.analyticsClient.recordEvent(event)
            it.analyticsClient.submitEvents()
        }
    }

    /**
     * type carries the toString() text of the GameOverOutcome.
     */
    fun recordGameOver(migoId: String, gameOverType: GameOverOutcome) {
        pinpointManager?.let {
            val event = it.analyticsClient
                .createEvent("GameOverEvent")
                .addAttribute("migoId", migoId)
                .addAttribute("type", gameOverType.toString())
                .addAttribute("sub", getUserSub())

            it.analyticsClient.recordEvent(event)
            it.analyticsClient.submitEvents()
        }
    }

    /**
     * Like the sign-up and sign-out events, the password-reset events carry no sub attribute.
     */
    fun recordResetPasswordFinished() {
        pinpointManager?.let {
            val event = it.analyticsClient
                .createEvent("ResetPasswordFinishedEvent")

            it.analyticsClient.recordEvent(event)
            it.analyticsClient.submitEvents()
        }
    }

    fun recordResetPasswordStarted() {
        pinpointManager?.let {
            val event = it.analyticsClient
                .createEvent("ResetPasswordStartedEvent")

            it.analyticsClient.recordEvent(event)
            it.analyticsClient.submitEvents()
        }
    }

    /**
     * The sub is read at call time, so calling this before tokens exist records the sign-in with a
     * null sub.
     */
    fun recordSignIn() {
        pinpointManager?.let {
            val event = it.analyticsClient
                .createEvent("SignInEvent")
                .addAttribute("sub", getUserSub())

            it.analyticsClient.recordEvent(event)
            it.analyticsClient.submitEvents()
        }
    }

    /**
     * AndroidApplication calls this after a token-expiry sign-out; no sub is attached.
     */
    fun recordSignOut() {
        pinpointManager?.let {
            val event = it.analyticsClient
                .createEvent("SignOutEvent")

            it.analyticsClient.recordEvent(event)
            it.analyticsClient.submitEvents()
        }
    }

    fun recordSignUpFinished() {
        pinpointManager?.let {
            val event = it.analyticsClient
                .createEvent("SignUpFinishedEvent")

            it.analyticsClient.recordEvent(event)
            it.analyticsClient.submitEvents()
        }
    }

    fun recordSignUpStarted() {
        pinpointManager?.let {
            val event = it.analyticsClient
                .createEvent("SignUpStartedEvent")

            it.analyticsClient.recordEvent(event)
            it.analyticsClient.submitEvents()
        }
    }
}
