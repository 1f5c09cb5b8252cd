/*
 * Plays a challenge question's video once and routes according to how playback ended. A clean
 * finish turns loading on and hands the question to ChallengeWaitingState. A failure passes the
 * exception's failure to ErrorState and logs the error. question must be set before entry and stay
 * non-null until the video finishes, since both paths use !! on it.
 */
package es.prinevan.games.migo.presentation.game.statemachine

import app.core.error.ExoplayerFailure
import app.domain.model.LoopMode
import app.model.challenge.Challenge
import app.model.feedback.VideoHandler
import app.ui.extensions.logPlaybackError
import es.prinevan.games.migo.presentation.game.statemachine.machine.State
import es.prinevan.games.migo.presentation.game.statemachine.machine.ViewModelState
import es.prinevan.games.migo.presentation.game.usecase.FinishVideoUseCase
import es.prinevan.games.migo.presentation.game.viewmodel.GameViewModel
import kotlin.coroutines.CoroutineContext

class ChallengeQuestionState(
    gameViewModel: GameViewModel,
    defaultDispatcher: CoroutineContext,
    var question: Challenge? = null
) : ViewModelState(gameViewModel, defaultDispatcher),
    FinishVideoUseCase {

    override suspend fun didFinishVideo(
        exception: ExoplayerFailure?
    ) {
        gameViewModel.apply {
            exception?.also {
                // The failure is set on ErrorState before the transition, so the error state holds
                // it when entered.
                stateMachine.findState<ErrorState>()?.failure = it.failure
                stateMachine.transitionTo<ErrorState>()
                // The log uses the question's video URL and this state's name as its tag. It runs
                // after the transition.
                crashlytics.logPlaybackError(it.error, question!!.videoUrl, "ChallengeQuestionState")
            } ?: run {
                // Loading is raised before ChallengeWaitingState receives the question and is
                // entered.
                loadingState.value = true
                stateMachine.findState<ChallengeWaitingState>()?.challenge = question!!
                stateMachine.transitionTo<ChallengeWaitingState>()
            }
        }
    }

    override suspend fun didEnterFrom(previousState: State?) {
        super.didEnterFrom(previousState)
        // The question plays without looping, unlike the looping waiting video that the feedback
        // states set.
        gameViewModel.videoState.value = VideoHandler(question!!.videoUrl, LoopMode.VIDEO_NO_LOOP)
    }
}
