/*
 * Drives CognitoDataSourceImpl through sign-up, a sign-in before confirmation, confirmation and
 * two failing sign-ins. It checks that each failure comes back as its own PlayerFailure subclass.
 * Every callback writes one shared variable, which the test reads straight after each call.
 */
package app.asset.source

import android.app.Application
import app.core.error.UserNotFoundFailure
import app.core.error.IncorrectCredentialsFailure
import app.core.error.PlayerFailure
import app.core.error.UserNotConfirmedFailure
import com.amazonaws.mobile.client.AWSMobileClient
import es.prinevan.games.migo.core.platform.Either
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CognitoDataSourceImplTest {

    @Test
    fun signInFailuresKeepTheirFailureClass() = runBlocking {
        // Built with Dispatchers.Unconfined. Each check reads result right after its call returns,
        // so it needs the callback to have run by then.
        val source = CognitoDataSourceImpl(Dispatchers.Unconfined)
        // A fresh address on each run, so sign-up never meets an account left over from an earlier
        // run.
        val email = "player${System.nanoTime()}@example.com"
        var result: Either<PlayerFailure, Unit>? = null
        suspend fun signInFailure(username: String, password: String): PlayerFailure? {
            source.signIn(username, password) { result = it }
            // A Right gives null, and so does a result that is not a Left; null then fails the
            // is-check in the assertion.
            return (result as? Either.Left)?.failure
        }

        source.signUp(email, "Secret12") { result = it }
        assertTrue(signInFailure(email, "Secret12") is UserNotConfirmedFailure)

        source.confirmSignUp(email, AWSMobileClient.getInstance().lastCodeSentTo(email)) { result = it }
        assertEquals(Either.Right(Unit), result)
        assertTrue(signInFailure(email, "Wrong123") is IncorrectCredentialsFailure)
        assertTrue(signInFailure("nobody@example.com", "Secret12") is UserNotFoundFailure)
    }
}
