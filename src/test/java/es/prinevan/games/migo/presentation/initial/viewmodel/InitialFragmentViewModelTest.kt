/*
 * Drives a real InitialFragmentViewModel through its first screen under Robolectric, wired to the
 * app's concrete repositories and use cases. One test feeds the field validators sample addresses
 * and passwords, then reads the error and validation values. The other submits addresses and reads
 * which step the view state turns to. Submitted work is dispatched on Dispatchers.Main, so its
 * results appear only after the main looper is idled.
 */
package es.prinevan.games.migo.presentation.initial.viewmodel

import android.app.Application
import android.os.Looper
import app.asset.source.AppSyncUserService
import app.asset.source.AwsNetworkDataSourceImpl
import app.asset.source.CognitoDataSourceImpl
import app.asset.source.LocalUserPreferences
import app.data.json.asset.AssetJsonLoader
import app.data.repository.InfoHTMLRepositoryImpl
import app.data.repository.NotificationRepositoryImpl
import app.data.repository.UserRepositoryImpl
import app.domain.usecase.ExistsNicknameUseCase
import app.domain.usecase.GetRegistrationStatusUseCase
import app.domain.usecase.FetchItemUseCase
import app.domain.usecase.GetDetailUseCase
import app.domain.usecase.ResendConfirmationCodeUseCase
import app.domain.usecase.SaveUserInfoUseCase
import app.domain.usecase.SignOutUseCase
import app.domain.usecase.LoginPasswordUseCase
import app.domain.usecase.SignUpUseCase
import com.google.firebase.crashlytics.FirebaseCrashlytics
import es.prinevan.games.migo.R
import es.prinevan.games.migo.core.platform.NetworkStatusChecker
import es.prinevan.games.migo.core.platform.PinpointAnalyticsManager
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InitialFragmentViewModelTest {

    /**
     * Built lazily, on first use inside a test, when Robolectric has already set up the
     * Application that getApplication returns. JUnit makes a new test-class instance for each
     * test, so each test gets its own view model.
     */
    private val viewModel by lazy {
        val context = RuntimeEnvironment.getApplication()
        // Under Robolectric this dispatcher posts to the paused main looper, and the work runs
        // only when a test idles it.
        val main = Dispatchers.Main
        val network = NetworkStatusChecker(context)
        val backend = AwsNetworkDataSourceImpl(main)
        val cognito = CognitoDataSourceImpl(main)
        val crashlytics = FirebaseCrashlytics.getInstance()
        // The user, info and notification repositories share one network checker, backend source
        // and Cognito source.
        val user = UserRepositoryImpl(network, AppSyncUserService(context), backend, cognito,
            LocalUserPreferences(context, AssetJsonLoader(context)), main)
        val info = InfoHTMLRepositoryImpl(network, backend, cognito, main)
        InitialFragmentViewModel(GetRegistrationStatusUseCase(user), SignUpUseCase(user), LoginPasswordUseCase(user),
            SaveUserInfoUseCase(user, crashlytics), GetDetailUseCase(info), FetchItemUseCase(info),
            ResendConfirmationCodeUseCase(user), ExistsNicknameUseCase(user),
            SignOutUseCase(user, NotificationRepositoryImpl(network, backend, cognito, main), main),
            PinpointAnalyticsManager(context), crashlytics)
    }

    /** Submits the email in the first step and waits for the user-provider answer. */
    private fun submitEmail(email: String) {
        viewModel.validateEmail(email)
        // The empty password fits the first step, which sends only the address.
        viewModel.submit(email, "")
        // Runs the coroutine work queued on the main looper, so the provider's answer is already
        // in viewState when the asserts read it.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun invalidEmailAndWeakPasswordAreFlagged() {
        // This address has nothing after the dot-less domain, so it is flagged and validation
        // fails; adding ".com" clears the error.
        viewModel.validateEmail("player@example")
        assertEquals(R.string.all_text_usernamenotvalid, viewModel.emailError.value?.text)
        assertEquals(false, viewModel.validationState.value)
        viewModel.validateEmail("player@example.com")
        assertNull(viewModel.emailError.value)

        // "secret1" has seven characters and a digit but no upper-case letter, so it is rejected.
        // "Secret1" adds the capital and passes.
        viewModel.validatePassword("secret1")
        assertEquals(R.string.all_text_passwordnotvalid, viewModel.passwordError.value?.text)
        assertEquals(false, viewModel.validationState.value)
        viewModel.validatePassword("Secret1")
        assertNull(viewModel.passwordError.value)
        // True only here, after the address and the password have both passed their checks.
        assertEquals(true, viewModel.validationState.value)
    }

    @Test
    fun userProviderChoosesLoginSignUpOrSaml() {
        // This address is expected to exist already, so the step turns to login and shows
        // forgot-password.
        submitEmail("player@example.com")
        assertEquals(R.string.initial_button_login, viewModel.viewState.value?.buttonTitleKey)
        assertEquals(true, viewModel.viewState.value?.forgotPasswordVisibility)

        // Back at the first step, as after a feedback message, submit checks the address again.
        viewModel.resetToInitial()
        viewModel.submit("newcomer@example.com", "")
        shadowOf(Looper.getMainLooper()).idle()
        // An address that does not exist yet turns the step to sign-up and shows the password
        // field.
        assertEquals(R.string.initial_button_signup, viewModel.viewState.value?.buttonTitleKey)
        assertEquals(true, viewModel.viewState.value?.isPasswordFieldVisible)

        // This domain is expected to map to a SAML provider. Its name is exposed, and the button
        // keeps the first step's title.
        submitEmail("someone@corp.example")
        assertEquals("CorpSSO", viewModel.samlProviderName.value)
        assertEquals(R.string.initial_button_initial, viewModel.viewState.value?.buttonTitleKey)
    }
}
