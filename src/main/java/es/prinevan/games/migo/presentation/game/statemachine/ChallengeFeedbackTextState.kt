/*
 * Shows the text of a challenge response and, on a tap, passes the same response on to
 * ChallengeFeedbackScoreState. result must be set before entry. ChallengeFeedbackVideoState sets
 * it only when the description is not empty.
 */
package es.prinevan.games.migo.presentation.game.statemachine

import app.model.challenge.ChallengeResponse
import es.prinevan.games.migo.presentation.game.statemachine.machine.State
import es.prinevan.games.migo.presentation.game.statemachine.machine.ViewModelState
import es.prinevan.games.migo.presentation.game.usecase.ScreenTapUseCase
import es.prinevan.games.migo.presentation.game.viewmodel.GameViewModel
import kotlin.coroutines.CoroutineContext

class ChallengeFeedbackTextState(
    gameViewModel: GameViewModel,
    defaultDispatcher: CoroutineContext,
    var result: ChallengeResponse? = null
) : ViewModelState(gameViewModel, defaultDispatcher),
    ScreenTapUseCase {

    override suspend fun didUserTapScreen() {
        // The response is copied before the transition, so the score state already holds it when
        // its didEnterFrom runs. A null stateMachine skips both steps.
        stateMachine?.findState<ChallengeFeedbackScoreState>()?.result = result
        stateMachine?.transitionTo<ChallengeFeedbackScoreState>()
    }

    override suspend fun didEnterFrom(previousState: State?) {
        super.didEnterFrom(previousState)
        // The whole response is published, including null.
        gameViewModel.feedbackTextState.value = result
    }
}
