/*
 * Runs the game-over screen after a lost game. On entry it hides the menu and plays the result
 * video once, and the other callbacks react to what happens next. When the video ends cleanly, the
 * result becomes a feedback score. A playback failure is handed to ErrorState, which becomes
 * current, and the failure is then logged. A screen tap publishes the FAILURE outcome, a new-game
 * request returns to InitialState, and a notification signs the user out.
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

class GameOverFailureState(
    gameViewModel: GameViewModel,
    defaultDispatcher: CoroutineContext,
    var gameOver: GameOver? = null
) : ViewModelState(
    gameViewModel,
    defaultDispatcher,
), FinishVideoUseCase, NewGameUseCase, ScreenTapUseCase, NotificationUseCase {
    override suspend fun didUserTapScreen() {
        gameViewModel.gameOverState.value = GameOverOutcome.FAILURE
    }

    override suspend fun didFinishVideo(failure: ExoplayerFailure?) {
        if (failure == null) {
            // With no failure the video reached its end; the score stays null if gameOver was
            // never set.
            gameViewModel.feedbackScoreState.value = gameOver?.toFeedbackScoreFromResult()
            return
        }
        failure.apply {
            // Hand the playback failure to the error state before switching to it
            stateMachine?.findState(ErrorState::class.java)?.failure = this.failure
            // The failure is stored before the transition so ErrorState already holds it when
            // entered; if findState returns null, the transition still runs without it.
            stateMachine?.transitionTo(ErrorState::class.java)
            gameViewModel.crashlytics
                .logPlaybackError(
                    error,
                    gameOver!!.videoUrl,
                    "GameOverFailureState"
                )
        }
    }

    override suspend fun startNewGame() {
        gameViewModel.stateMachine.transitionTo(InitialState::class.java)
    }

    override suspend fun didReceivedNotification() {
        gameViewModel.apply {
            // The loading flag stays on until the sign-out callback runs, which records the
            // sign-out, clears the crash-report user id and signals signedOutState.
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
            // return@apply leaves only this block, so the base-class entry work above has already
            // run when no result is set.
            if (gameOver == null) return@apply
            hideMenuState.value = true
            videoState.value =
                VideoHandler(gameOver?.videoUrl!!, LoopMode.VIDEO_NO_LOOP)
        }
    }
}
