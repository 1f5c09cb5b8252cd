/*
 * Drives the change-password step, where validatePassword checks a candidate password and
 * publishes an error and a validity flag. changePassword submits the new password and confirmation
 * code as a ChangePasswordDto through the submit use case. Success records the reset-finished
 * analytics event and fires changeSucceeded, while failures go to handleFailure from
 * BaseViewModel. The two calls are independent, because changePassword does not run the validation
 * itself.
 */
package es.prinevan.games.migo.presentation.initial.viewmodel

import androidx.lifecycle.viewModelScope
import app.domain.request.ChangePasswordDto
import app.domain.usecase.SubmitRequestUseCase
import app.media.source.isValidPassword
import es.prinevan.games.migo.R
import es.prinevan.games.migo.core.platform.BaseViewModel
import es.prinevan.games.migo.core.platform.PinpointAnalyticsManager
import es.prinevan.games.migo.core.platform.SingleLiveEvent
import es.prinevan.games.migo.presentation.initial.fragment.CredentialFieldError
import javax.inject.Inject
import kotlinx.coroutines.launch

class ChangePasswordViewModel @Inject constructor(
        private val changePasswordUseCase: SubmitRequestUseCase,
        private val analyticsManager: PinpointAnalyticsManager
) : BaseViewModel() {
    val loading = SingleLiveEvent<Boolean>()
    val passwordError = SingleLiveEvent<CredentialFieldError?>()
    val passwordValid = SingleLiveEvent<Boolean>()
    val changeSucceeded = SingleLiveEvent<Unit>()
    /**
     * Exposes the base class failures stream under this name, so the screen can observe errors
     * from changePassword.
     */
    val changePasswordError = failures

    fun changePassword(newPassword: String, confirmCode: String) {
        loading.value = true
        viewModelScope.launch {
            changePasswordUseCase.execute(ChangePasswordDto(newPassword, confirmCode)) { result ->
                result.fold(this@ChangePasswordViewModel::handleFailure) {
                    analyticsManager.recordResetPasswordFinished()
                    changeSucceeded.setNullValue()
                }
            }
        }
    }

    fun validatePassword(password: String) {
        passwordError.value = null
        val result = isValidPassword(password)
        if (result) {
            passwordError.value = null
        } else {
            // An invalid password gets the warning text, background and colour together, while a
            // valid one leaves the error null.
            passwordError.value = CredentialFieldError(
                    R.string.all_text_passwordnotvalid,
                    R.drawable.bg_edit_text_warning,
                    R.color.colorWarning
            )
        }
        // Set after passwordError, so an observer of the flag sees the matching error state
        // already published.
        passwordValid.value = result
    }
}
