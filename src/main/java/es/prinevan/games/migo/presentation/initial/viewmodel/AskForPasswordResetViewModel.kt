/*
 * Requests a password-reset message for an email and reports progress to the screen.
 * askForPasswordReset raises loading and runs the use case in viewModelScope. On success it clears
 * loading, records an analytics event and fires resetSent, and failures go to the base class
 * handleFailure.
 */
package es.prinevan.games.migo.presentation.initial.viewmodel

import androidx.lifecycle.viewModelScope
import app.domain.usecase.AskForPasswordResetUseCase
import es.prinevan.games.migo.core.platform.BaseViewModel
import es.prinevan.games.migo.core.platform.PinpointAnalyticsManager
import es.prinevan.games.migo.core.platform.SingleLiveEvent
import javax.inject.Inject
import kotlinx.coroutines.launch

class AskForPasswordResetViewModel @Inject constructor(
        private val askForPasswordResetUseCase: AskForPasswordResetUseCase,
        private val analyticsManager: PinpointAnalyticsManager
) : BaseViewModel() {
    val loading = SingleLiveEvent<Boolean>()
    val resetSent = SingleLiveEvent<Unit>()

    fun askForPasswordReset(email: String) {
        loading.value = true
        viewModelScope.launch {
            askForPasswordResetUseCase.execute(email) { result ->
                result.fold(this@AskForPasswordResetViewModel::handleFailure) {
                    loading.value = false
                    // Recorded only on the success branch, so analytics counts only resets the use
                    // case accepted.
                    analyticsManager.recordResetPasswordStarted()
                    resetSent.setNullValue()
                }
            }
        }
    }
}
