/*
 * Runs the game-over screen after a won game. Entry needs gameOver to be set; with it, the menu is
 * hidden and the result video plays once. The end of that video drives the next step: a clean
 * finish publishes a feedback score built from the result. A failed finish moves to ErrorState
 * with the failure attached and then logs it under this state's name. Taps publish the SUCCESS
 * outcome, a new-game request goes back to InitialState, and a notification signs the user out.
 */
package es.prinevan.games.migo.presentation.game.statemachine

import app.core.error.ExoplayerFailure
import app.ui.extensions.logPlaybackError
import app.domain.model.LoopMode
import migo.result.GameOver
import migo.result.GameOverOutcome
import app.model.feedback.VideoHandler
import app.model.feedback.toFeedbackScoreFromResult
import es.prinevan.games.migo.presentation.game.statemachine.machine.State
import es.prinevan.games.migo.presentation.game.statemachine.machine.ViewModelState
import es.prinevan.games.migo.presentation.game.usecase.FinishVideoUseCase
import es.prinevan.games.migo.presentation.game.usecase.NotificationUseCase
import es.prinevan.games.migo.presentation.game.usecase.ScreenTapUseCase
import es.prinevan.games.migo.presentation.game.usecase.NewGameUseCase
import es.prinevan.games.migo.presentation.game.viewmodel.GameViewModel
import kotlin.coroutines.CoroutineContext

class GameOverSuccesState(
    gameViewModel: GameViewModel,
    defaultDispatcher: CoroutineContext,
    var gameOver: GameOver? = null
) : ViewModelState(
    gameViewModel,
    defaultDispatcher,
), FinishVideoUseCase, NewGameUseCase, ScreenTapUseCase, NotificationUseCase {

    override suspend fun didUserTapScreen() {
        gameViewModel.gameOverState.value = GameOverOutcome.SUCCESS
    }

    override suspend fun didFinishVideo(failure: ExoplayerFailure?) {
        if (failure == null) {
            // A null failure means playback completed, so the result is converted to the score
            // shown next.
            gameViewModel.feedbackScoreState.value = gameOver?.toFeedbackScoreFromResult()
            return
        }
        failure.apply {
            // Hand the playback failure to the error state before switching to it
            stateMachine?.findState(ErrorState::class.java)?.failure = this.failure
            stateMachine?.transitionTo(ErrorState::class.java)
            // Logging happens after the transition and tags the report with the video URL and this
            // state's name.
            gameViewModel.crashlytics
                .logPlaybackError(
                    error,
                    gameOver!!.videoUrl,
                    "GameOverSuccesState"
                )
        }
    }

    override suspend fun startNewGame() {
        // Only the transition happens here; gameOver is left as it is.
        gameViewModel.stateMachine.transitionTo(InitialState::class.java)
    }

    override suspend fun didReceivedNotification() {
        gameViewModel.apply {
            loadingState.value = true
            signOutUseCase.signOut(
                email = migoId
            ) {
                analyticsManager.recordSignOut()
                crashlytics.setUserId("")
                signedOutState.setNullValue()
                loadingState.value = false
            }
        }
    }

    override suspend fun didEnterFrom(state: State?) {
        super.didEnterFrom(state)
        gameViewModel.apply {
            if (gameOver == null) return@apply
            // The menu is hidden before the video starts, and LoopMode.VIDEO_NO_LOOP makes the
            // video play once so that the finish callback can fire.
            hideMenuState.value = true
            videoState.value =
                VideoHandler(gameOver?.videoUrl!!, LoopMode.VIDEO_NO_LOOP)
        }
    }
}
