/*
 * Shows the score for a challenge response, then moves on to GetMigoState when the user taps the
 * screen or a notification arrives. The response must be put in result before this state is
 * entered. ChallengeFeedbackTextState and ChallengeFeedbackVideoState both do this through
 * findState. Entering publishes the score built from result. Both exits clear finishEvents before
 * the transition.
 */
package es.prinevan.games.migo.presentation.game.statemachine

import app.model.challenge.ChallengeResponse
import app.model.feedback.toFeedbackScoreFromDetails
import es.prinevan.games.migo.presentation.game.statemachine.machine.State
import es.prinevan.games.migo.presentation.game.statemachine.machine.ViewModelState
import es.prinevan.games.migo.presentation.game.usecase.NotificationUseCase
import es.prinevan.games.migo.presentation.game.usecase.ScreenTapUseCase
import es.prinevan.games.migo.presentation.game.viewmodel.GameViewModel
import kotlin.coroutines.CoroutineContext

class ChallengeFeedbackScoreState(
    gameViewModel: GameViewModel,
    defaultDispatcher: CoroutineContext,
    var result: ChallengeResponse? = null
) : ViewModelState(gameViewModel, defaultDispatcher),
    ScreenTapUseCase,
    NotificationUseCase {

    /**
     * Loading is raised before the transition, so it is already on when GetMigoState is entered.
     */
    override suspend fun didUserTapScreen() {
        gameViewModel.run {
            loadingState.value = true
            finishEvents.setNullValue()
            stateMachine.transitionTo<GetMigoState>()
        }
    }

    /**
     * Does the same as didUserTapScreen except that it leaves loadingState unchanged.
     */
    override suspend fun didReceivedNotification() {
        gameViewModel.apply {
            finishEvents.setNullValue()
            stateMachine.transitionTo<GetMigoState>()
        }
    }

    override suspend fun didEnterFrom(previousState: State?) {
        super.didEnterFrom(previousState)
        // With a null result, the safe call skips the conversion and null is published as the
        // score state.
        gameViewModel.feedbackScoreState.value = result?.toFeedbackScoreFromDetails()
    }
}
