package es.prinevan.games.migo.presentation.game.statemachine.states

import app.model.challenge.ChallengeResponse
import app.model.feedback.toFeedbackScoreFromDetails
import es.prinevan.games.migo.presentation.game.statemachine.machine.State
import es.prinevan.games.migo.presentation.game.statemachine.machine.ViewModelState
import es.prinevan.games.migo.presentation.game.usecase.FetchUseCase
import es.prinevan.games.migo.presentation.game.usecase.LoadUseCase
import es.prinevan.games.migo.presentation.game.viewmodel.GameViewModel
import kotlin.coroutines.CoroutineContext

/**
 * Final feedback step. It shows the score for result, then moves on to GetMigoState.
 */
class ChallengeFeedbackScoreState(
    gameViewModel: GameViewModel,
    defaultDispatcher: CoroutineContext,
    var result: ChallengeResponse? = null
) : ViewModelState(gameViewModel, defaultDispatcher),
    LoadUseCase,
    FetchUseCase {

    override suspend fun load() {
        gameViewModel.run {
            loadingState.value = true
            finishEvents.setNullValue()
            stateMachine.transitionTo<GetMigoState>()
        }
    }

    /**
     * Does the same as load except that it leaves loadingState unchanged.
     */
    override suspend fun fetch() {
        gameViewModel.apply {
            finishEvents.setNullValue()
            stateMachine.transitionTo<GetMigoState>()
        }
    }

    override suspend fun didEnterFrom(previousState: State?) {
        super.didEnterFrom(previousState)
        // A null result sets the notification to null instead of keeping an old score.
        gameViewModel.feedbackScoreState.value = result?.toFeedbackScoreFromDetails()
    }
}
