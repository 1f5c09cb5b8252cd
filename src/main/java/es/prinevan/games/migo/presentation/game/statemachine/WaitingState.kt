/*
 * Plays the waiting video and leaves for GetMigoState when a notification arrives or the video
 * ends without error. A playback error instead stores its failure on ErrorState, transitions there
 * and logs the error with waitingUrl. videoKey keeps its value across entries, so entering again
 * with the same URL does not reload the video. waitingUrl must be set before entry.
 */
package es.prinevan.games.migo.presentation.game.statemachine

import app.core.error.ExoplayerFailure
import app.ui.extensions.logPlaybackError
import app.domain.model.LoopMode
import app.model.feedback.VideoHandler
import es.prinevan.games.migo.presentation.game.usecase.FinishVideoUseCase
import es.prinevan.games.migo.presentation.game.usecase.NotificationUseCase
import es.prinevan.games.migo.presentation.game.statemachine.machine.State
import es.prinevan.games.migo.presentation.game.statemachine.machine.ViewModelState
import es.prinevan.games.migo.presentation.game.viewmodel.GameViewModel
import kotlin.coroutines.CoroutineContext

/**
 * waitingUrl must be set before entry; it is read with !! on entry and after playback errors.
 */
internal class WaitingState(
    gameViewModel: GameViewModel,
    defaultDispatcher: CoroutineContext,
    var waitingUrl: String? = null
) :
    ViewModelState(gameViewModel, defaultDispatcher),
    FinishVideoUseCase,
    NotificationUseCase {
    /**
     * Id of the last video handed to videoState.
     */
    var videoKey = ""

    /**
     * When videoKey already equals waitingUrl, entry only sets hideMenuState to true, because that
     * video was already handed over.
     */
    override suspend fun onEnter(previousState: State?) {
        super.onEnter(previousState)

        with(gameViewModel) {
            // Only request the video when it differs from the one already shown
            if(videoKey != waitingUrl){
                loadingState.setValue(true)

                videoState.setValue(
                    VideoHandler(
                        waitingUrl!!,
                        LoopMode.VIDEO_CALLBACK_LOOP
                    )
                )
                // Recording the URL here is what makes the next entry with the same URL skip the
                // reload.
                videoKey = waitingUrl!!
            } else  hideMenuState.setValue(true)
        }
    }

    override suspend fun didReceivedNotification() {
        stateMachine?.transitionTo(GetMigoState::class.java)
    }

    override suspend fun didFinishVideo(error: ExoplayerFailure?) {
        if (error == null) stateMachine?.transitionTo(GetMigoState::class.java)
        else {
            // The failure is stored on ErrorState before the transition is requested.
            stateMachine?.findState(ErrorState::class.java)?.failure =
                error.failure
            stateMachine?.transitionTo(ErrorState::class.java)
            // waitingUrl is read with !! here too.
            gameViewModel.crashlytics.logPlaybackError(error.error, waitingUrl!!, "WaitingState")

        }
    }

}
