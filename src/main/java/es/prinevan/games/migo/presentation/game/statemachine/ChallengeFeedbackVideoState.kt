/*
 * Plays a challenge response's feedback video once. When it ends, this state switches to a looping
 * waiting video and routes to the text or score state. Entering with a result turns loading on and
 * starts the non-looping video. Entering without one changes nothing. When the video finishes, the
 * route depends on result. A response goes to the text state if its description is non-empty, or
 * else straight to the score state. A null result goes to ErrorState.
 */
package es.prinevan.games.migo.presentation.game.statemachine

import app.core.error.ExoplayerFailure
import app.core.error.PlayerFailure
import app.domain.model.LoopMode
import app.model.challenge.ChallengeResponse
import app.model.feedback.VideoHandler
import es.prinevan.games.migo.presentation.game.statemachine.machine.State
import es.prinevan.games.migo.presentation.game.statemachine.machine.ViewModelState
import es.prinevan.games.migo.presentation.game.usecase.FinishVideoUseCase
import es.prinevan.games.migo.presentation.game.viewmodel.GameViewModel
import kotlin.coroutines.CoroutineContext

class ChallengeFeedbackVideoState(
    gameViewModel: GameViewModel,
    defaultDispatcher: CoroutineContext,
    var result: ChallengeResponse? = null
) : ViewModelState(gameViewModel, defaultDispatcher),
    FinishVideoUseCase {

    override suspend fun didFinishVideo(
        exception: ExoplayerFailure?
    ) {
        gameViewModel.run {
            result?.let {
                // waitingVideoUrl must be present here, because the !! throws otherwise. The
                // looping video replaces the finished one before either transition.
                videoState.value = VideoHandler(it.waitingVideoUrl!!, LoopMode.VIDEO_LOOP)

                // Without a description the text feedback is skipped
                if (it.description != "") {
                    // The target receives the response before the transition, so its didEnterFrom
                    // can publish it.
                    stateMachine.findState<ChallengeFeedbackTextState>()?.result = it
                    stateMachine.transitionTo<ChallengeFeedbackTextState>()
                } else {
                    stateMachine.findState<ChallengeFeedbackScoreState>()?.result = it
                    stateMachine.transitionTo<ChallengeFeedbackScoreState>()
                }

            } ?: run {
                // A missing response is reported as a decoder failure. Loading is switched off
                // only after the transition to ErrorState.
                stateMachine.findState<ErrorState>()?.failure = PlayerFailure.Decoder
                stateMachine.transitionTo<ErrorState>()
                loadingState.value = false
            }
        }
    }

    override suspend fun didEnterFrom(previousState: State?) {
        super.didEnterFrom(previousState)
        gameViewModel.run {
            // With no result, loading and the video stay as they were.
            result?.also {
                loadingState.value = true
                videoState.value = VideoHandler(it.videoUrl, LoopMode.VIDEO_NO_LOOP)
            }
        }
    }
}
