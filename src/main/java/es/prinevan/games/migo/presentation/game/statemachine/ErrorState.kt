/*
 * Receives its failure from other states, which assign the failure field through findState before
 * calling transitionTo. On entry it clears WaitingState's videoKey, publishes that failure and
 * turns loading off.
 */
package es.prinevan.games.migo.presentation.game.statemachine

import app.core.error.PlayerFailure
import es.prinevan.games.migo.presentation.game.usecase.NotificationUseCase
import es.prinevan.games.migo.presentation.game.statemachine.machine.State
import es.prinevan.games.migo.presentation.game.statemachine.machine.ViewModelState
import es.prinevan.games.migo.presentation.game.viewmodel.GameViewModel
import kotlin.coroutines.CoroutineContext

/**
 * Shows a PlayerFailure. Both tryAgain and didReceivedNotification return to InitialState.
 */
class ErrorState(
    gameViewModel: GameViewModel,
    defaultDispatcher: CoroutineContext,
    failure: PlayerFailure? = null
    ) : ViewModelState(gameViewModel, defaultDispatcher), NotificationUseCase {
    /**
     * Set from outside before the transition, so the value published on entry is whatever was last
     * assigned.
     */
    var failure = failure

    override suspend fun onEnter(from: State?) {
        super.onEnter(from)
        with(gameViewModel) {
            // Runs on every entry, before the failure is published.
            stateMachine
                .findState(WaitingState::class.java)
                ?.let {
                    // Runs only if the machine has a WaitingState registered; a null from
                    // findState skips the reset.
                    it.videoKey = ""
                }
            // If no caller set failure, null is published.
            failureState.setValue(
                this@ErrorState.failure
            )
            loadingState.setValue(false)
        }
    }

    /**
     * Uses stateMachine?., so nothing happens when stateMachine is null; didReceivedNotification
     * behaves the same.
     */
    suspend fun tryAgain() {
        stateMachine?.transitionTo(InitialState::class.java)
    }

    override suspend fun didReceivedNotification() {
        stateMachine?.transitionTo(InitialState::class.java)
    }
}
