/*
 * Drives a credential screen that first takes a username, then switches to password login or
 * sign-up depending on what the registration lookup returns. submit dispatches on currentMode, and
 * each path raises loading, calls a use case with a result callback, and routes failures to the
 * inherited handleFailure. A successful login saves user info and then checks the nickname, whose
 * outcome is emitted as one of two events. The validators publish field errors and a shared
 * validity flag, and editing the email drops LOGIN or SIGNUP back to INITIAL so the lookup runs
 * again. Every output to the fragment goes through a SingleLiveEvent field.
 */
package es.prinevan.games.migo.presentation.initial.viewmodel

import androidx.annotation.StringRes
import androidx.lifecycle.viewModelScope
import app.domain.request.LoginPasswordDto
import app.domain.request.SignUpDto
import app.domain.usecase.ExistsNicknameUseCase
import app.domain.usecase.GetRegistrationStatusUseCase
import app.domain.usecase.FetchItemUseCase
import app.domain.usecase.GetDetailUseCase
import app.domain.usecase.ResendConfirmationCodeUseCase
import app.domain.usecase.SaveUserInfoUseCase
import app.domain.usecase.SignOutUseCase
import app.domain.usecase.LoginPasswordUseCase
import app.domain.usecase.SignUpUseCase
import app.media.source.isValidEmail
import app.media.source.isValidPassword
import com.google.firebase.crashlytics.FirebaseCrashlytics
import es.prinevan.games.migo.R
import es.prinevan.games.migo.core.platform.BaseViewModel
import es.prinevan.games.migo.core.platform.PinpointAnalyticsManager
import es.prinevan.games.migo.core.platform.SingleLiveEvent
import es.prinevan.games.migo.presentation.initial.fragment.CredentialFieldError
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Every collaborator is injected, so each use case can be replaced without changing the flow
 * below.
 */
class InitialFragmentViewModel @Inject constructor(
    private val getRegistrationStatusUseCase: GetRegistrationStatusUseCase,
    private val signUpUseCase: SignUpUseCase,
    private val loginPasswordUseCase: LoginPasswordUseCase,
    private val saveUserInfoUseCase: SaveUserInfoUseCase,
    private val getTermsUseCase: GetDetailUseCase,
    private val getPrivacyUseCase: FetchItemUseCase,
    private val resendConfirmationCodeUseCase: ResendConfirmationCodeUseCase,
    private val existsNicknameUseCase: ExistsNicknameUseCase,
    private val signOutUseCase: SignOutUseCase,
    private val analyticsManager: PinpointAnalyticsManager,
    private val crashlytics: FirebaseCrashlytics
) : BaseViewModel() {

    /**
     * Each mode maps to a ViewState in setMode and to an action in submit: INITIAL looks up
     * registration status, SIGNUP creates an account and LOGIN authenticates.
     */
    enum class Mode {
        INITIAL,
        LOGIN,
        SIGNUP
    }

    /**
     * Resource ids and flags the fragment applies: the password field shows in LOGIN and SIGNUP,
     * and the forgot-password link shows only in LOGIN.
     */
    data class ViewState(
        @StringRes val instructionsKey: Int,
        val isPasswordFieldVisible: Boolean,
        @StringRes val buttonTitleKey: Int,
        val forgotPasswordVisibility: Boolean
    )

    /**
     * Title and message string resources for the notice shown after a sign-up or a resent
     * confirmation code.
     */
    data class FeedbackDto(
        @StringRes val titleKey: Int,
        @StringRes val messageKey: Int
    )

    /**
     * Starts in INITIAL and changes only through setMode and resetToInitial, which submit reads to
     * pick the action.
     */
    private var currentMode = Mode.INITIAL

    /**
     * Receives the description of either the privacy policy or the service terms, so one observer
     * shows both documents.
     */
    val legalText = SingleLiveEvent<String>()
    val nicknameMissingEvent = SingleLiveEvent<Unit>()
    val samlProviderName = SingleLiveEvent<String>()
    /**
     * Both validators write here, so it holds only the result of whichever ran last; a valid
     * password checked after an invalid email emits true.
     */
    val validationState = SingleLiveEvent<Boolean>()
    val emailError = SingleLiveEvent<CredentialFieldError?>()
    val passwordError = SingleLiveEvent<CredentialFieldError?>()
    val loading = SingleLiveEvent<Boolean>()
    val viewState = SingleLiveEvent<ViewState>()
    val signedOutEvent = SingleLiveEvent<Unit>()
    val feedbackMessage = SingleLiveEvent<FeedbackDto>()
    val nicknameExistsEvent = SingleLiveEvent<Unit>()

    private fun getUserRegistrationStatus(username: String) {
        // Loading is raised before the launch and cleared at the top of the callback, so it drops
        // on success and failure alike.
        loading.value = true
        viewModelScope.launch {
            getRegistrationStatusUseCase.execute(username) {
                loading.value = false
                it.fold(::handleFailure) {
                    when {
                        // A non-null providerName takes precedence over userExists, and it sends
                        // the user to SAML login with that provider instead of a password step.
                        it.providerName != null -> samlProviderName.value = it.providerName
                        it.userExists -> setMode(Mode.LOGIN)
                        else -> setMode(Mode.SIGNUP)
                    }
                }
            }
        }
    }

    private fun saveUserInfo(username: String) {
        viewModelScope.launch {
            // The nickname check follows whatever the save result is.
            saveUserInfoUseCase.execute(username) {
                existsNickname()
            }
        }
    }

    /**
     * The mode is stored before the view state is emitted, so a submit prompted by the new state
     * already dispatches on the new mode.
     */
    private fun setMode(mode: Mode) {
        currentMode = mode
        viewState.value = when (mode) {
            Mode.INITIAL -> ViewState(
                R.string.initial_text_initial_instructions,
                isPasswordFieldVisible = false,
                buttonTitleKey = R.string.initial_button_initial,
                forgotPasswordVisibility = false
            )

            Mode.SIGNUP -> ViewState(
                R.string.initial_text_signup_instructions,
                isPasswordFieldVisible = true,
                buttonTitleKey = R.string.initial_button_signup,
                forgotPasswordVisibility = false
            )

            Mode.LOGIN -> ViewState(
                R.string.initial_text_login_instructions,
                isPasswordFieldVisible = true,
                buttonTitleKey = R.string.initial_button_login,
                forgotPasswordVisibility = true
            )
        }
    }

    /**
     * Success does not log the user in: currentMode stays SIGNUP, and the feedback asks the user
     * to verify the account first.
     */
    private fun signUpUser(username: String, password: String) {
        loading.value = true
        viewModelScope.launch {
            signUpUseCase.execute(SignUpDto(username, password)) {
                loading.value = false
                it.fold(::handleFailure) {
                    analyticsManager.recordSignUpStarted()
                    feedbackMessage.value = FeedbackDto(
                        R.string.initial_text_needsaccountverification_title,
                        R.string.initial_text_needsaccountverification_message
                    )
                }
            }
        }
    }

    /**
     * Loading is cleared before saveUserInfo starts, so the save and the nickname check run
     * without the loading indicator.
     */
    private fun doLogin(username: String, password: String) {
        loading.value = true
        viewModelScope.launch {
            loginPasswordUseCase.execute(LoginPasswordDto(username, password)) {
                loading.value = false
                it.fold(::handleFailure) {
                    saveUserInfo(username)
                }
            }
        }
    }

    /**
     * The use case takes no argument; its boolean result picks which of the two nickname events
     * fires.
     */
    private fun existsNickname() {
        viewModelScope.launch {
            existsNicknameUseCase.execute {
                it.fold(::handleFailure) {
                    // True emits nicknameExistsEvent and false emits nicknameMissingEvent.
                    // Neither event carries data; the event itself is the signal.
                    if(it) {
                        nicknameExistsEvent.setNullValue()
                    } else {
                        nicknameMissingEvent.setNullValue()
                    }
                }
            }
        }
    }

    /**
     * The use case is invoked directly rather than through execute, and on success its description
     * goes to legalText.
     */
    fun goToPrivacyPolicy() {
        loading.value = true
        viewModelScope.launch {
            getPrivacyUseCase {
                it.fold(::handleFailure) {
                    loading.value = false
                    legalText.value = it.description
                }
            }
        }
    }

    /**
     * Mirrors goToPrivacyPolicy with the terms use case, writing to the same legalText event.
     */
    fun goToServiceTerms() {
        loading.value = true
        viewModelScope.launch {
            getTermsUseCase {
                it.fold(::handleFailure) {
                    loading.value = false
                    legalText.value = it.description
                }
            }
        }
    }

    /**
     * The password is ignored in INITIAL; for example, a first submit runs the lookup, which sets
     * LOGIN, and a second submit with the same inputs calls doLogin.
     */
    fun submit(username: String, password: String) {
        when (currentMode) {
            Mode.INITIAL -> getUserRegistrationStatus(username)
            Mode.SIGNUP -> signUpUser(username, password)
            Mode.LOGIN -> doLogin(username, password)
        }
    }

    /**
     * On success it shows the confirmation-code notice; the mode is left unchanged.
     */
    fun resendConfirmationEmail(username: String) {
        loading.value = true
        viewModelScope.launch {
            resendConfirmationCodeUseCase.execute(username) {
                loading.value = false
                it.fold(::handleFailure) {
                    feedbackMessage.value = FeedbackDto(
                        R.string.initial_text_needsconfirmationcode_title,
                        R.string.initial_text_needsconfirmationcode_message
                    )
                }
            }
        }
    }

    /**
     * Builds the same state that setMode(Mode.INITIAL) would emit, inline.
     */
    fun resetToInitial() {
        currentMode = Mode.INITIAL
        viewState.value = ViewState(
            R.string.initial_text_initial_instructions,
            isPasswordFieldVisible = false,
            buttonTitleKey = R.string.initial_button_initial,
            forgotPasswordVisibility = false
        )
    }

    /**
     * fromApp and message are passed to the sign-out use case unchanged; once it completes, the
     * Crashlytics user id is overwritten and signedOutEvent fires.
     */
    fun signOut(fromApp: Boolean = false, message: String? = null) {
        viewModelScope.launch {
            signOutUseCase.signOut(fromApp, message) {
                crashlytics.setUserId("")
                signedOutEvent.setNullValue()
            }
        }
    }

    /**
     * Editing the email while in LOGIN or SIGNUP returns the screen to INITIAL, hiding the
     * password field so the next submit checks the registration status of the new address.
     */
    fun validateEmail(email: String) {
        if ((currentMode == Mode.LOGIN) || (currentMode == Mode.SIGNUP)) {
            setMode(Mode.INITIAL)
        }
        emailError.value = null
        val isValid = isValidEmail(email)
        if (isValid) {
            emailError.value = null
        } else {
            // The error bundles the message, a warning background and a warning color for the
            // field.
            emailError.value = CredentialFieldError(
                R.string.all_text_usernamenotvalid,
                R.drawable.bg_edit_text_warning,
                R.color.colorWarning
            )
        }
        // Unlike emailError, which is null when the email is valid, this emits the boolean itself,
        // e.g. false for an address rejected by isValidEmail.
        validationState.value = isValid
    }

    /**
     * Unlike validateEmail, this never changes the mode, so a password edit keeps the current
     * login or sign-up step.
     */
    fun validatePassword(password: String) {
        passwordError.value = null
        val isValid = isValidPassword(password)
        if (isValid) {
            passwordError.value = null
        } else {
            passwordError.value = CredentialFieldError(
                R.string.all_text_passwordnotvalid,
                R.drawable.bg_edit_text_warning,
                R.color.colorWarning
            )
        }
        validationState.value = isValid
    }
}
