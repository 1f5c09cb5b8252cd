package es.prinevan.games.migo.presentation.game.statemachine

import app.core.error.PlayerFailure
import app.domain.request.FinishOnboardingDto
import es.prinevan.games.migo.presentation.game.statemachine.machine.State
import es.prinevan.games.migo.presentation.game.statemachine.machine.ViewModelState
import es.prinevan.games.migo.presentation.game.viewmodel.GameViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch

/**
 * Loads onboarding challenges for migoId; a failed load or an empty list skips straight to
 * GetMigoState.
 */
internal class OnboardingState(gameViewModel: GameViewModel, defaultDispatcher: CoroutineContext) :
    ViewModelState(gameViewModel, defaultDispatcher) {

    override suspend fun onEnter(previousState: State?) {
        super.onEnter(previousState)

        with(gameViewModel) {
            loadingState.value = true

            onboardingUsecase.execute(migoId
            ) { res ->
                res.fold({
                    // The result arrives in a callback, so the transition is launched on scope and
                    // loading clears only after it.
                    scope.launch {
                        stateMachine.transitionTo(GetMigoState::class.java)
                        loadingState.value = false
                    }
                }, { list ->
                    loadingState.value = false
                    // Only a non-empty list keeps play in this state, published through
                    // onboardingPages.
                    if (list.isNotEmpty()) onboardingPages.value = list else scope.launch {
                        stateMachine.transitionTo(
                            GetMigoState::class.java
                        )
                    }
                })
            }
        }
    }



    /**
     * Sends pageId with migoId. On failure this state is requested again and failureState
     * reports a timeout.
     */
    suspend fun finishOnboarding(pageId: String) {
        with(gameViewModel) {
            loadingState.value = true

            finishOnboardingUseCase.execute(
                FinishOnboardingDto(pageId, migoId)
            ) { res ->
                res.fold(
                    {
                        scope.launch {
                            // Cleared first: re-entering starts a new load that sets and clears it.
                            loadingState.value = false
                            stateMachine.transitionTo(OnboardingState::class.java)
                            failureState.value = PlayerFailure.Timeout
                        }
                    },
                    {
                        scope.launch {
                            stateMachine.transitionTo(GetMigoState::class.java)
                            loadingState.value = false
                        }
                    }
                )
            }
        }
    }

}
