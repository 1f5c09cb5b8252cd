/*
 * Plays a whole migo against the backend client and maps every response through ResponseMapper. It
 * checks the states the migo moves through: a challenge, then a waiting state, repeated until game
 * over. At game over the total must equal the sum of the points earned.
 */
package app.asset.source

import android.graphics.Color
import app.domain.result.Emphasis
import com.amazonaws.mobile.api.MigobackendClient
import com.amazonaws.mobile.api.model.ChallengeRequest
import com.amazonaws.mobileconnectors.apigateway.ApiClientFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ResponseMapperTest {

    private val backend = ApiClientFactory().build(MigobackendClient::class.java)
    /**
     * Evaluated while the test instance is built, so the current user's migo id is fetched before
     * the test body runs.
     */
    private val migoId = ResponseMapper.toUserMigo(backend.getCurrentUser(KEY, TENANT, TOKEN)).id

    private fun migo() = ResponseMapper.toMigo(backend.getMigo(migoId, KEY, TENANT, TOKEN))

    @Test
    fun migoHoldsChallengeThenWaitingThenFinishWithTotal() {
        var migo = migo()
        var total = 0
        // Each pass answers one challenge with its first option, then fetches twice. The first
        // fetch must be in the waiting state. The second is the next challenge or the game-over
        // state that ends the loop. Answers worth 10 and 20 points give a total of 30, which
        // gameOver.totalPoints must equal.
        while (migo.gameOver == null) {
            val challenge = migo.challenge!!
            assertNull(migo.waitingUrl)
            val request = ChallengeRequest()
            request.setChallengeId(challenge.id)
            request.setMigoId(migoId)
            request.setOptionId(challenge.optionList.first().id)
            val answer = ResponseMapper.toChallengeAnswer(backend.submitChallengeAnswer(KEY, TENANT, TOKEN, request))
            assertEquals(Emphasis.HIGH, answer.status)
            total += answer.points
            migo = migo()
            assertNull(migo.challenge)
            assertNotNull(migo.waitingUrl)
            migo = migo()
        }
        assertNull(migo.challenge)
        assertEquals(total, migo.gameOver!!.totalPoints)
        assertEquals(Color.argb(204, 0xF5, 0x9E, 0x0B), migo.animationColor)
    }

    private companion object {
        const val KEY = "YOUR_API_KEY"
        const val TENANT = "migo"
        const val TOKEN = "id-token"
    }
}
