/*
 * Checks GameViewModel's state machine without any views: the view model is built by hand from the
 * real repositories and use cases over AWSMobileClient, all on Dispatchers.Main. After each call
 * the main looper is idled, so posted work and coroutines finish before the state is read. The
 * @Before method signs a fresh user in, configures the machine, finishes the tutorial and plays
 * the first video, so every test starts in ChallengeWaitingState with the challenge already in
 * questionState.
 */
package es.prinevan.games.migo.presentation.game.viewmodel

import android.app.Application
import android.os.Looper
import app.asset.source.AppSyncUserService
import app.asset.source.AwsNetworkDataSourceImpl
import app.asset.source.CognitoDataSourceImpl
import app.asset.source.LocalUserPreferences
import app.core.error.PlayerFailure
import app.data.json.asset.AssetJsonLoader
import app.data.repository.MigoRepositoryImpl
import app.data.repository.NotificationRepositoryImpl
import app.data.repository.UserRepositoryImpl
import app.domain.usecase.SendNotificationTokenUseCase
import app.domain.usecase.GetOnboardingUseCase
import app.domain.usecase.GetInitialMigoUseCase
import app.domain.usecase.GetProactiveChallengesUseCase
import app.domain.usecase.SendChallengeAnswerUseCase
import app.domain.usecase.LoadProfileUseCase
import app.domain.usecase.RetryGameUseCase
import app.domain.usecase.SignOutUseCase
import app.domain.usecase.SyncDataUseCase
import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobile.client.Callback
import com.google.firebase.crashlytics.FirebaseCrashlytics
import es.prinevan.games.migo.core.platform.NetworkStatusChecker
import es.prinevan.games.migo.core.platform.PinpointAnalyticsManager
import es.prinevan.games.migo.presentation.game.statemachine.ChallengeFeedbackScoreState
import es.prinevan.games.migo.presentation.game.statemachine.ChallengeFeedbackTextState
import es.prinevan.games.migo.presentation.game.statemachine.ChallengeFeedbackVideoState
import es.prinevan.games.migo.presentation.game.statemachine.ChallengeQuestionState
import es.prinevan.games.migo.presentation.game.statemachine.ChallengeWaitingState
import es.prinevan.games.migo.presentation.game.statemachine.ErrorState
import es.prinevan.games.migo.presentation.game.statemachine.WaitingState
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GameViewModelTest {

    private lateinit var viewModel: GameViewModel

    /**
     * Ignores results and rethrows errors, so a failed sign-up, confirmation or sign-in aborts
     * setup.
     */
    private fun <R> answer() = object : Callback<R> {
        override fun onResult(result: R) {}
        override fun onError(e: Exception) = throw e
    }

    /**
     * Runs every task queued on the main looper; since all work is dispatched to Dispatchers.Main,
     * nothing advances until this is called.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun state() = viewModel.stateMachine.currentState

    @Before
    fun signInAndStart() {
        val client = AWSMobileClient.getInstance()
        // System.nanoTime makes the address differ between tests sharing the singleton client.
        val user = "player${System.nanoTime()}@example.com"
        client.signUp(user, "Secret1", null, null, null, answer())
        client.confirmSignUp(user, client.lastCodeSentTo(user), null, answer())
        client.signIn(user, "Secret1", null, answer())

        val context = RuntimeEnvironment.getApplication()
        // The one dispatcher passed to every data source and repository, so all their work lands
        // on the looper idle() drains.
        val main = Dispatchers.Main
        val network = NetworkStatusChecker(context)
        val backend = AwsNetworkDataSourceImpl(main)
        val cognito = CognitoDataSourceImpl(main)
        val migo = MigoRepositoryImpl(network, backend, cognito, main)
        val notification = NotificationRepositoryImpl(network, backend, cognito, main)
        val user2 = UserRepositoryImpl(network, AppSyncUserService(context), backend, cognito,
            LocalUserPreferences(context, AssetJsonLoader(context)), main)
        // Arguments are positional and must follow GameViewModel's constructor order.
        viewModel = GameViewModel(GetInitialMigoUseCase(migo), LoadProfileUseCase(migo), GetOnboardingUseCase(migo),
            GetProactiveChallengesUseCase(migo), SyncDataUseCase(migo), SendChallengeAnswerUseCase(migo), SendNotificationTokenUseCase(notification),
            SignOutUseCase(user2, notification, main), RetryGameUseCase(migo), PinpointAnalyticsManager(context),
            FirebaseCrashlytics.getInstance())

        // The new player first pages through the onboarding, then gets the first challenge.
        viewModel.configureStateMachine()
        idle()
        // Finishing needs the id of the last onboarding page, read from what configureStateMachine
        // loaded.
        viewModel.finishOnboarding(viewModel.onboardingPages.value!!.last().id)
        idle()
        assertTrue(state() is ChallengeQuestionState)
        // Ending the video moves the question state on to ChallengeWaitingState, which the tests
        // start from.
        viewModel.didFinishVideo(null)
        idle()
        assertTrue(state() is ChallengeWaitingState)
    }

    @Test
    fun answerGoesThroughFeedbackAndScoreBackToTheMigo() {
        val challenge = viewModel.questionState.value!!
        // Picks the challenge's first option, and answerResultState then carries that option's
        // title.
        viewModel.didUserSelectOption(challenge.optionList.first().id)
        idle()
        assertEquals(viewModel.answerResultState.value!!.title, challenge.optionList.first().title)

        viewModel.didUserTapScreen()
        idle()
        assertTrue(state() is ChallengeFeedbackVideoState)
        viewModel.didFinishVideo(null)
        idle()
        assertTrue(state() is ChallengeFeedbackTextState)
        viewModel.didUserTapScreen()
        idle()
        assertTrue(state() is ChallengeFeedbackScoreState)
        // The score card must show the same points as the answer result.
        assertEquals(viewModel.answerResultState.value!!.points, viewModel.feedbackScoreState.value!!.points)

        // Tapping the score card goes back to the migo, which now waits for the next challenge.
        viewModel.didUserTapScreen()
        idle()
        // The score tap leads to WaitingState, and only the end of its video brings the next
        // question.
        assertTrue(state() is WaitingState)
        viewModel.didFinishVideo(null)
        idle()
        assertTrue(state() is ChallengeQuestionState)
    }

    @Test
    fun backendFailureGoesToErrorAndTryAgainStartsOver() {
        // An option id the backend doesn't know makes the call fail, which lands in ErrorState
        // with PlayerFailure.Source.
        viewModel.didUserSelectOption("no-such-option")
        idle()
        assertTrue(state() is ErrorState)
        assertEquals(PlayerFailure.Source, viewModel.failureState.value)

        // tryAgain restarts the play and reaches a question again.
        viewModel.tryAgain()
        idle()
        assertTrue(state() is ChallengeQuestionState)
    }
}
