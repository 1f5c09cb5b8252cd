/*
 * Requests proactive challenges for migoId on entry and shows loading until the callback answers.
 * On success it loops the result's waitingVideoUrl, hides the menu and publishes the data. On
 * failure it hands the error to ErrorState and then transitions there.
 */
package es.prinevan.games.migo.presentation.game.statemachine

import app.model.feedback.VideoHandler
import app.domain.model.LoopMode
import es.prinevan.games.migo.presentation.game.statemachine.machine.State
import es.prinevan.games.migo.presentation.game.statemachine.machine.ViewModelState
import es.prinevan.games.migo.presentation.game.viewmodel.GameViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch

/**
 * Fetches a proactive challenge for the current page, loops its waiting video and publishes it. A
 * failure is forwarded to ErrorState.
 */
class FindProactiveChallengeState(
    gameViewModel: GameViewModel,
    defaultDispatcher: CoroutineContext
) : ViewModelState(gameViewModel, defaultDispatcher) {

    override suspend fun onEnter(from: State?) {
        super.onEnter(from)
        with(gameViewModel) {
            stateMachine.findState(WaitingState::class.java)?.apply {
                // Cleared before the request starts, so the key is reset whatever the outcome.
                videoKey = ""
            }
            loadingState.setValue(true)
            // The error branch wraps its steps in scope.launch, while the success branch sets its
            // values directly inside the callback.
            getProactiveChallenges.execute(migoId) { result ->
                result.fold(
                    { error ->
                        scope.launch {
                            stateMachine.findState(ErrorState::class.java)?.let {
                                // The failure is passed on unchanged, unlike
                                // ChallengeWaitingState, which always reports
                                // PlayerFailure.Source.
                                it.failure = error
                            }
                            stateMachine.transitionTo(ErrorState::class.java)
                            // hideMenuState becomes true on both outcomes, as it does on success
                            // below.
                            hideMenuState.setValue(true)
                            loadingState.setValue(false)
                        }
                    },
                    { data ->
                        loadingState.setValue(false)
                        // Only the waiting video URL is looped here. The challenge data itself is
                        // published last through proactiveChallengesState, after the video and
                        // menu values.
                        videoState.setValue(
                            VideoHandler(
                                data.waitingVideoUrl,
                                LoopMode.VIDEO_LOOP
                                )
                        )
                        hideMenuState.setValue(true)
                        proactiveChallengesState.setValue(data)
                        loadingState.setValue(false)
                    }
                )
            }
        }
    }
}
