/*
 * Starting state of the game's state machine. On entry it shows loading and fetches an id through
 * a use case, then moves to an error, onboarding or get-migo state. On success it stores the id on
 * the view model and records it as a Crashlytics key. It also asks Firebase for the instance
 * token, and a completion listener later passes that token to a send use case.
 */
package es.prinevan.games.migo.presentation.game.statemachine

import app.domain.request.NotificationRequestDto
import com.google.android.gms.tasks.Task
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import es.prinevan.games.migo.presentation.game.statemachine.machine.State
import es.prinevan.games.migo.presentation.game.statemachine.machine.ViewModelState
import es.prinevan.games.migo.presentation.game.viewmodel.GameViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch

class InitialState(gameViewModel: GameViewModel, defaultDispatcher: CoroutineContext) : ViewModelState(gameViewModel, defaultDispatcher) {

    override suspend fun didEnterFrom(previousState: State?) {
        super.didEnterFrom(previousState)

        gameViewModel.loadingState.setValue(true)

        gameViewModel.migoIdUseCase.execute {
            // Left: failure goes to the error state; right: the fetched id decides the next state
            it.fold (
                { response ->
                    scope.launch {
                        // The failure is stored on the ErrorState instance before the transition
                        // so that state can read it; if findState returns null, the transition
                        // still happens without it.
                        gameViewModel.stateMachine.findState(ErrorState::class.java)?.failure = response
                        gameViewModel.stateMachine.transitionTo(ErrorState::class.java)
                        // Loading is cleared only on this failure path; the success path leaves it
                        // true for the next state.
                        gameViewModel.loadingState.setValue(false)
                    }
                },
                { response ->
                    scope.launch {
                        // migoId is set first because the Crashlytics key and the token
                        // listener both read it, and the listener may run only after later states
                        // are entered.
                        gameViewModel.migoId = response.id
                        gameViewModel.resetPanelState.setNullValue()
                        gameViewModel.crashlytics.setCustomKey("migoId", gameViewModel.migoId)
                        handleNotificationToken()
                        when {
                            // When hasOnboarding is true the flow goes to onboarding, otherwise
                            // straight to GetMigoState.
                            response.hasOnboarding -> {
                                gameViewModel.stateMachine.transitionTo(OnboardingState::class.java)
                            }
                            else -> gameViewModel.stateMachine.transitionTo(GetMigoState::class.java)
                        }
                    }
                }
            )
        }
    }

    /**
     * Returns once the listener is registered, so the transition that follows does not wait for
     * the token.
     */
    private suspend fun handleNotificationToken() {
        FirebaseInstanceId.getInstance().instanceId.addOnCompleteListener { task ->
            onTokenTaskComplete(task)
        }
    }

    private fun onTokenTaskComplete(task: Task<InstanceIdResult>) {
        // A failed task or a null token sends nothing, and no retry is made here.
        if (!task.isSuccessful) return
        task.result?.token?.let { token ->
            scope.launch { gameViewModel.sendNotificationTokenUseCase.execute(NotificationRequestDto(token, gameViewModel.migoId)){} }
        }
    }
}
