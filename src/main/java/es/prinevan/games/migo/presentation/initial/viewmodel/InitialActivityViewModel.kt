package es.prinevan.games.migo.presentation.initial.viewmodel

import androidx.lifecycle.viewModelScope
import app.domain.request.ConfirmSignUpDto
import app.domain.usecase.ExistsNicknameUseCase
import app.domain.usecase.ConfirmSignUpUseCase
import app.domain.usecase.FetchFlagUseCase
import app.domain.usecase.FetchUserDataUseCase
import app.domain.usecase.ResendConfirmationCodeUseCase
import app.domain.usecase.SignOutUseCase
import com.google.firebase.crashlytics.FirebaseCrashlytics
import es.prinevan.games.migo.core.platform.BaseViewModel
import es.prinevan.games.migo.core.platform.PinpointAnalyticsManager
import es.prinevan.games.migo.core.platform.SingleLiveEvent
import javax.inject.Inject
import kotlinx.coroutines.launch

class InitialActivityViewModel @Inject constructor(
    private val confirmSignUpUseCase: ConfirmSignUpUseCase,
    private val resendConfirmationCodeUseCase: ResendConfirmationCodeUseCase,
    private val isUserSignedInUseCase: FetchFlagUseCase,
    private val existsNicknameUseCase: ExistsNicknameUseCase,
    private val signOutUseCase: SignOutUseCase,
    private val analyticsManager: PinpointAnalyticsManager,
    private val getUserSubUseCase: FetchUserDataUseCase,
    private val crashlytics: FirebaseCrashlytics
) : BaseViewModel() {

    // Eventos asociados con el estado de autenticación
    val signOutSuccessEvent = SingleLiveEvent<Unit>()
    val loadingState = SingleLiveEvent<Boolean>()
    val accountVerifiedEvent = SingleLiveEvent<Unit>()
    val verificationResentEvent = SingleLiveEvent<Unit>()
    val signInRequiredEvent = SingleLiveEvent<Unit>()
    val subscribedEvent = SingleLiveEvent<Unit>()
    val nicknameMissingEvent = SingleLiveEvent<Unit>()

    // Obtiene el id del usuario desde el caso de uso correspondiente
    private fun fetchUserSub() {
        viewModelScope.launch {
            getUserSubUseCase.fetchUserData(
                onResult = {
                    it.fold(
                        ::handleFailure,
                        { userSub -> crashlytics.setUserId(userSub) }
                    )
                }
            )
        }
    }

    // Método que se ejecuta cuando la confirmación del registro ha tenido éxito
    private fun onSignUpConfirmed() {
        // This is reached only from a successful confirmSignUp. It records analytics and then
        // emits accountVerifiedEvent.
        analyticsManager.recordSignUpFinished()
        accountVerifiedEvent.setNullValue()
    }

    // Método que se ejecuta cuando el usuario está completamente inicializado
    // y listo para usar la aplicación
    private fun onUserSubscribed() {
        // This runs concurrently and is not awaited, so subscribedEvent fires before the sub
        // lookup finishes. Its result is used only for crashlytics, so navigation never depends on
        // it.
        fetchUserSub()
        subscribedEvent.setNullValue()
    }

    private fun onSignInRequired() {
        signInRequiredEvent.setNullValue()
    }

    private fun onNicknameMissing() {
        nicknameMissingEvent.setNullValue()
    }

    private fun checkNickname() {
        viewModelScope.launch {
            existsNicknameUseCase.execute(
                onResult = {
                    it.fold(
                        ::handleFailure,
                        { nicknameExists ->
                            if (nicknameExists) onUserSubscribed()
                            else onNicknameMissing()
                        }
                    )
                }
            )
        }
    }

    // Método público para que una clase externa pueda registrar una excepción en un análisis
    fun logException(exception: Exception) {
        crashlytics.recordException(exception)
    }

    // Decide el siguiente paso según la sesión del usuario y su nickname
    fun navigateToNext() {
        // Two-step chain: a signed-in user leads to the nickname check, which fires
        // subscribedEvent or nicknameMissingEvent. A signed-out user gets signInRequiredEvent. A
        // failure at either step goes only to handleFailure and fires none of these events.
        viewModelScope.launch {
            isUserSignedInUseCase.fetchFlag(
                onResult = {
                    it.fold(
                        ::handleFailure,
                        { userSignedIn ->
                            if (userSignedIn) checkNickname()
                            else onSignInRequired()
                        }
                    )
                }
            )
        }
    }



    fun resendConfirmationEmail(username: String) {
        // This is set before launching, so observers see loading before the use case starts.
        loadingState.setValue(true)
        viewModelScope.launch {
            // Here loadingState is cleared before the fold, so loading is already false when
            // verificationResentEvent fires.
            resendConfirmationCodeUseCase.execute(
                input = username,
                onResult = {
                    loadingState.setValue(false)
                    it.fold(
                        ::handleFailure,
                        { verificationResentEvent.setNullValue() }
                    )
                }
            )
        }
    }

    // Método para cerrar la sesión del usuario
    fun signOut(global: Boolean = false, userId: String? = null) {
        viewModelScope.launch {
            // signOutSuccessEvent is emitted only when signOutUseCase invokes this callback.
            signOutUseCase.signOut(global,userId){
                crashlytics.setUserId("")
                signOutSuccessEvent.setNullValue()
            }
        }
    }

    // Método que verifica el estado de la confirmación
    fun confirmSignUp(username: String, code: String) {
        loadingState.setValue(true)
        viewModelScope.launch {
            // Here loadingState returns to false only after the fold. Observers therefore get the
            // success event or failure handling while loading is still true. This is the reverse
            // of resendConfirmationEmail.
            confirmSignUpUseCase.execute(
                input = ConfirmSignUpDto(username, code),
                onResult = {
                    it.fold(
                        ::handleFailure,
                        { onSignUpConfirmed() }
                    )
                    loadingState.setValue(false)
                }
            )
        }
    }

}
