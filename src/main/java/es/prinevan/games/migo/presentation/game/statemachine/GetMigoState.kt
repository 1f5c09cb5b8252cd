/*
 * Loads the current migo for the game view model and moves the state machine to the state its
 * content calls for. The use case is called with migoId and each outcome is handled in a coroutine
 * launched on scope. Failures go to ErrorState, while successes copy attempt data onto the view
 * model and pass through handleMigo. Each target state gets its data through findState before
 * transitionTo is called.
 */
package es.prinevan.games.migo.presentation.game.statemachine

import es.prinevan.games.migo.presentation.game.statemachine.machine.State
import es.prinevan.games.migo.presentation.game.statemachine.machine.ViewModelState
import es.prinevan.games.migo.presentation.game.viewmodel.GameViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import migo.model.Migo
import migo.result.GameOverOutcome

class GetMigoState(
    gameViewModel: GameViewModel, defaultDispatcher: CoroutineContext
) : ViewModelState(
    gameViewModel, defaultDispatcher
) {

    override suspend fun didEnterFrom(previousState: State?) {
        super.didEnterFrom(previousState)
        // Only the two launched branches below reset this flag, and each does so after its
        // transition call returns.
        gameViewModel.loadingState.value = true
        gameViewModel.migoUseCase(gameViewModel.migoId) { result ->
            result.fold(
                {
                    // The failure is stored before transitionTo runs, so the value is in place
                    // first; if findState returns null the assignment is skipped but the
                    // transition still happens.
                    scope.launch {
                        gameViewModel.stateMachine.findState(ErrorState::class.java)
                            ?.failure = it
                        gameViewModel.stateMachine.transitionTo(ErrorState::class.java)
                        gameViewModel.loadingState.value = false
                    }
                }, {
                    scope.launch {
                        // Only entry from InitialState or OnboardingState marks onboarding as
                        // finished; entry from any other state leaves the flag unchanged.
                        if (previousState is InitialState || previousState is OnboardingState) {
                            gameViewModel.onboardingFinishedState.value = true
                        }
                        gameViewModel.attemptId = it.attemptId
                        gameViewModel.rankings = it.rankings
                        gameViewModel.animationColor = it.animationColor
                        // The attempt fields are copied first so they are set before any
                        // transition below.
                        handleMigo(it)
                        gameViewModel.loadingState.value = false
                    }
                })
        }
    }

    private suspend fun handleMigo(migo: Migo) {
        // Publish the latest migo to the UI state.
        gameViewModel.migoState.value = migo

        // Branch order sets precedence: a challenge wins over waitingUrl, and gameOver is checked
        // only when neither is set; with none of the three, only migoState changes.
        when {
            migo.challenge != null -> {
                clearWaitingVideoKey()
                gameViewModel.stateMachine.findState(ChallengeQuestionState::class.java)?.question =
                    migo.challenge!!
                gameViewModel.stateMachine.transitionTo(ChallengeQuestionState::class.java)
            }

            // Unlike the other two branches, this one keeps the waiting video key.
            migo.waitingUrl != null -> {
                gameViewModel.stateMachine.findState(WaitingState::class.java)?.waitingUrl =
                    migo.waitingUrl!!
                gameViewModel.stateMachine.transitionTo(WaitingState::class.java)
            }

            migo.gameOver != null -> {
                clearWaitingVideoKey()
                // Analytics is recorded for every game-over type, including types the inner when
                // ignores.
                gameViewModel.analyticsManager.recordGameOver(gameViewModel.migoId, migo.gameOver!!.type)
                when (migo.gameOver!!.type) {
                    GameOverOutcome.SUCCESS -> {
                        gameViewModel.stateMachine.findState(GameOverSuccesState::class.java)?.gameOver =
                            migo.gameOver!!
                        gameViewModel.stateMachine.transitionTo(GameOverSuccesState::class.java)
                    }

                    GameOverOutcome.FAILURE -> {
                        gameViewModel.stateMachine.findState(GameOverFailureState::class.java)?.gameOver =
                            migo.gameOver!!
                        gameViewModel.stateMachine.transitionTo(GameOverFailureState::class.java)
                    }

                    else -> Unit
                }
            }
        }
    }

    // Clears the video key of the waiting state, if there is one.
    private fun clearWaitingVideoKey() {
        // If stateMachine is null or has no WaitingState, nothing is changed.
        stateMachine?.findState(WaitingState::class.java)?.videoKey = ""
    }

}
