/*
 * Completes a SAML sign-in, where loginWithSaml stores a SAML flag, saves user info for the email
 * and then checkNickname asks whether a nickname exists. A missing nickname fires
 * navigateToNickname, while an existing one records sign-in and fires loginCompleted. Failures go
 * to handleFailure from the base class. signOut runs the sign-out use case and records the
 * analytics event.
 */
package es.prinevan.games.migo.presentation.initial.viewmodel

import androidx.lifecycle.viewModelScope
import app.domain.usecase.ExistsNicknameUseCase
import app.domain.usecase.SaveUserInfoUseCase
import app.domain.usecase.SetEnabledUseCase
import app.domain.usecase.SignOutUseCase
import es.prinevan.games.migo.core.platform.BaseViewModel
import es.prinevan.games.migo.core.platform.PinpointAnalyticsManager
import es.prinevan.games.migo.core.platform.SingleLiveEvent
import javax.inject.Inject
import kotlinx.coroutines.launch

class LoginSamlViewModel @Inject constructor(
        private val saveIfIsSamlLoginUseCase: SetEnabledUseCase,
        private val existsNicknameUseCase: ExistsNicknameUseCase,
        private val signOutUseCase: SignOutUseCase,
        private val analyticsManager: PinpointAnalyticsManager,
        private val saveUserInfoUseCase: SaveUserInfoUseCase
) : BaseViewModel() {
    val navigateToNickname = SingleLiveEvent<Unit>()
    val loginCompleted = SingleLiveEvent<Unit>()
    val loading = SingleLiveEvent<Boolean>()
    val signOutCompleted = SingleLiveEvent<Unit>()

    fun loginWithSaml(email: String) {
        loading.value = true
        // Stored synchronously before the coroutine starts, so the flag is in place before the
        // user info is saved.
        saveIfIsSamlLoginUseCase.execute(true)
        viewModelScope.launch {
            // The nickname check starts only from the save callback, so it runs after the user
            // info is stored.
            saveUserInfoUseCase.execute(email) { checkNickname() }
        }
    }

    private fun checkNickname() {
        viewModelScope.launch {
            existsNicknameUseCase.execute { result ->
                loading.value = false
                result.fold(this@LoginSamlViewModel::handleFailure) {
                    if (!it) {
                        onNicknameMissing()
                    } else {
                        onLoginSucceeded()
                    }
                }
            }
        }
    }

    private fun onLoginSucceeded() {
        analyticsManager.recordSignIn()
        loginCompleted.setNullValue()
    }

    private fun onNicknameMissing() {
        navigateToNickname.setNullValue()
    }

    fun signOut() {
        viewModelScope.launch {
            signOutUseCase.signOut { }
        }
        // Recorded as soon as the coroutine is launched, not from the empty sign-out callback.
        analyticsManager.recordSignOut()
    }
}
