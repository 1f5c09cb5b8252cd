/*
 * Runs a SAML sign-in through the AWS hosted UI for the identity provider given in the fragment
 * arguments, then hands the outcome to LoginSamlViewModel. onViewCreated wires the view model
 * observers and the two runnables before starting showSignIn. SamlLoginCallback sends a signed-in
 * user to loginWithSaml with the email, and sends other states or errors to signOut or to delayed
 * toasts and back navigation. View model events drive what follows: the nickname screen, opening
 * the game and finishing the activity, or a delayed back press after sign-out. Failures become
 * toasts.
 */
package es.prinevan.games.migo.presentation.initial.fragment

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import app.ui.styleable.ViewIds
import app.core.error.NotAuthorizedFailure
import app.core.error.PlayerFailure
import app.core.error.InvalidParameterFailure
import app.ui.extensions.observeTyped
import app.ui.extensions.showToast
import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobile.client.Callback
import com.amazonaws.mobile.client.HostedUIOptions
import com.amazonaws.mobile.client.SignInUIOptions
import com.amazonaws.mobile.client.UserState
import com.amazonaws.mobile.client.UserStateDetails
import com.amazonaws.mobileconnectors.cognitoauth.exceptions.AuthInvalidGrantException
import com.amazonaws.mobileconnectors.cognitoauth.exceptions.AuthNavigationException
import es.prinevan.games.migo.R
import es.prinevan.games.migo.core.platform.BaseFragment
import es.prinevan.games.migo.core.platform.LayoutRes
import es.prinevan.games.migo.presentation.initial.viewmodel.LoginSamlViewModel
import javax.inject.Inject

@LayoutRes(R.layout.fragment_empty)
class LoginSamlFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: LoginSamlViewModel

    private lateinit var backPressedRunnable: Runnable
    private lateinit var toastRunnable: Runnable
    /**
     * Bound to the looper of the thread that constructs the fragment; both the sign-in callback
     * and scheduleBackPress post delayed work through it.
     */
    private val handler: Handler = Handler()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = ViewModelProvider(this, viewModelFactory)[LoginSamlViewModel::class.java]
        with(viewModel) {
            observeTyped(this@LoginSamlFragment, navigateToNickname) { navigateToNextScreen() }
            observeTyped(this@LoginSamlFragment, loginCompleted) { closeActivity() }
            observeTyped(this@LoginSamlFragment, loading) { setLoadingVisible(it) }
            observeTyped(this@LoginSamlFragment, signOutCompleted) { scheduleBackPress() }
            observeTyped(this@LoginSamlFragment, failures) { handleError(it) }
        }

        // If arguments is null both values are null; a bundle lacking a key yields an empty string
        // instead. A null email makes the signed-in branch do nothing.
        val email = arguments?.getString(LOGIN_SAML_EMAIL_ARGS, "")
        val idpProvider = arguments?.getString(LOGIN_SAML_PROVIDER_ARGS, "")

        // Both runnables must be assigned before showSignIn starts, because the callback and
        // scheduleBackPress post these same lateinit instances.
        backPressedRunnable = Runnable {
            navigateBack()
        }

        toastRunnable = Runnable {
            showUnknownError()
        }

        val options = HostedUIOptions.builder()
            .identityProvider(idpProvider)
            .build()

        val signInOptions = SignInUIOptions.builder()
            .hostedUIOptions(options)
            .build()

        // The email is captured now and passed to the callback, which acts once the hosted UI
        // reports a user state or an error.
        AWSMobileClient.getInstance()
            .showSignIn(activity, signInOptions, SamlLoginCallback(email))
    }

    override fun isImmersiveEnabled() = false

    private fun scheduleBackPress() {
        // Leaves the screen TIME_UNTIL_BACK_NAV (1000 ms) after sign-out completes.
        handler.postDelayed(backPressedRunnable, TIME_UNTIL_BACK_NAV)
    }

    private fun navigateBack() {
        activity?.onBackPressed()
    }

    private fun showUnknownError() {
        showToast(R.string.all_toast_unknownbackenderror)
    }

    /**
     * Only Unexpected also signs out; every other listed type and any unlisted failure just shows
     * a toast.
     */
    private fun handleError(failure: PlayerFailure) {
        when(failure){
            is NotAuthorizedFailure -> {
                showToast(R.string.all_toast_unknownbackenderror)
            }
            is InvalidParameterFailure -> {
                showToast(R.string.initial_toast_invalidparameter)
            }
            is PlayerFailure.NetworkConnection -> {
                showToast(R.string.game_text_nointernetconnection)
            }
            is PlayerFailure.Unexpected -> {
                viewModel.signOut()
                showToast(R.string.all_toast_unknownbackenderror)
            }
            else -> {
                showToast(R.string.all_toast_unknownbackenderror)
            }
        }
    }

    private fun closeActivity() {
        // Opens the game screen before finishing the current activity.
        navigator.openGame(context!!)
        activity!!.finish()
    }

    private fun navigateToNextScreen() {
        navigator.replaceFragment(fragmentManager, R.id.contentFrame, NicknameFragment.newInstance())
    }

    private fun setLoadingVisible(loading: Boolean?) {
        // Any value other than true, including null, hides the loading frame.
        view!!.findViewById<FrameLayout>(ViewIds.loadingFrame).visibility =
            if (loading == true) View.VISIBLE else View.GONE
    }

    companion object Factory {
        private const val LOGIN_SAML_EMAIL_ARGS = "LOGIN_SAML_EMAIL_ARGS"
        private const val LOGIN_SAML_PROVIDER_ARGS = "LOGIN_SAML_PROVIDER_ARGS"
        private const val TIME_UNTIL_BACK_NAV = 1000L

        /**
         * Email and provider travel in the arguments bundle so onViewCreated can read them back.
         */
        fun newInstance(email: String, provider: String): LoginSamlFragment {
            val fragment = LoginSamlFragment()
            val bundle = Bundle()
            bundle.putString(LOGIN_SAML_EMAIL_ARGS, email)
            bundle.putString(LOGIN_SAML_PROVIDER_ARGS, provider)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Declared inner so it can reach the enclosing fragment's viewModel, handler and runnables.
     */
    inner class SamlLoginCallback(private val email: String?) : Callback<UserStateDetails> {

        override fun onResult(userStateDetails: UserStateDetails) {
            // Only SIGNED_IN with a non-null email proceeds to login; SIGNED_OUT and every other
            // state sign out.
            when (userStateDetails.userState) {
                UserState.SIGNED_IN -> {
                    if (email != null) viewModel.loginWithSaml(email)
                }
                UserState.SIGNED_OUT -> viewModel.signOut()
                else -> {
                    viewModel.signOut()
                }
            }
        }

        /**
         * An invalid grant is ignored. A navigation error shows the unknown-error toast after 500
         * ms and goes back after 1000 ms. Any other error does the same and also signs out.
         */
        override fun onError(e: Exception) {
            if (e is AuthInvalidGrantException){
                         // Invalid Grant: nothing to do
            }else if (e is AuthNavigationException){
                handler.postDelayed(toastRunnable, 500)
                handler.postDelayed(backPressedRunnable, TIME_UNTIL_BACK_NAV)
            }else{
                handler.postDelayed(toastRunnable, 500)
                handler.postDelayed(backPressedRunnable, TIME_UNTIL_BACK_NAV)
                viewModel.signOut()
            }
        }
    }
}
