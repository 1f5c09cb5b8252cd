/*
 * Lets the user set a new password using a confirmation request passed in its arguments. Each edit
 * of the password field is sent to ChangePasswordViewModel for validation, and the observed
 * results switch the submit button, the inline alert and the progress overlay. Submitting sends
 * the password with the request's confirmation code. Success or a rejected code replaces this
 * screen with a FeedbackMessageFragment in contentFrame, while other failures show a toast or the
 * inline alert. The text watcher is detached on each path that leaves the screen.
 */
package es.prinevan.games.migo.presentation.initial.fragment

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import es.prinevan.games.migo.R
import app.ui.extensions.hideKeyboard
import app.ui.extensions.observeTyped
import app.ui.extensions.showToast
import app.core.error.IncorrectCredentialsFailure
import app.core.error.ConfirmationRejectedFailure
import app.core.error.NotAuthorizedFailure
import app.core.error.PlayerFailure
import app.core.error.InvalidParameterFailure
import es.prinevan.games.migo.core.platform.BaseFragment
import es.prinevan.games.migo.core.platform.LayoutRes
import es.prinevan.games.migo.presentation.initial.viewmodel.ChangePasswordViewModel
import app.model.feedback.ConfirmationRequest as ChangePassword
import app.model.feedback.FeedbackMessage
import app.ui.text.OnTextChangedWatcher
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_change_password.*
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Bundle key written by newInstance and read back in onViewCreated.
 */
private const val CHANGE_PASSWORD_ARGS = "CHANGE_PASSWORD_ARGS"

@LayoutRes(R.layout.fragment_change_password)
class ChangePasswordFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: ChangePasswordViewModel
    private lateinit var changePasswordTextWatcher: OnTextChangedWatcher
    private lateinit var changePassword: ChangePassword

    override fun isImmersiveEnabled(): Boolean {
        etChangePassword.removeTextChangedListener(changePasswordTextWatcher)
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model comes from the injected factory, scoped to this fragment, and each
        // observed value is routed to one UI update below.
        viewModel = ViewModelProvider(this, viewModelFactory)[ChangePasswordViewModel::class.java].apply {
            observeTyped(passwordError) { showPasswordError(it) }
            observeTyped(passwordValid) { setSubmitButtonEnabled(it) }
            observeTyped(changeSucceeded) { showSuccessMessage() }
            observeTyped(loading) { setProgressVisible(it) }
            observeTyped(changePasswordError) { showChangePasswordError(it) }
        }
        // The non-null cast throws if the fragment was built without newInstance, so the arguments
        // must carry the request.
        changePassword = arguments?.getSerializable(CHANGE_PASSWORD_ARGS) as ChangePassword

        // Each text change revalidates the whole field content, and the answer comes back through
        // passwordValid and passwordError.
        changePasswordTextWatcher = OnTextChangedWatcher {
            viewModel.validatePassword(etChangePassword.text.toString())
        }
        etChangePassword.addTextChangedListener(changePasswordTextWatcher)

        btSubmit.setOnClickListener { onConfirmClick(it) }
        ivBack.setOnClickListener { onBackClick(it) }
    }

    private fun onConfirmClick(view: View?) {
        activity?.hideKeyboard()
        val password = etChangePassword.text.toString()
        // The outcome arrives asynchronously through changeSucceeded or changePasswordError, not
        // as a return value.
        viewModel.changePassword(password, changePassword.confirmationCode)
    }

    private fun onBackClick(view: View?) {
        // Detaching the watcher first stops validation calls from this field while the fragment is
        // being left.
        etChangePassword.removeTextChangedListener(changePasswordTextWatcher)
        activity?.onBackPressed()
    }

    private fun setSubmitButtonEnabled(enabled: Boolean?) {
        // A null value counts as invalid, so the button stays disabled until the view model
        // reports true.
        btSubmit.isEnabled = enabled == true
    }

    private fun showChangePasswordError(failure: PlayerFailure?) {
        // The overlay is hidden here as well as through the loading observer, so a failure never
        // leaves it showing.
        setProgressVisible(false)
        // Only a rejected code leaves the screen, for a feedback page with an action button. Wrong
        // credentials reuse the inline alert with red text and the error background. All other
        // failures, including unknown ones, show a toast.
        when (failure) {
            is ConfirmationRejectedFailure -> showMessage(
                getString(R.string.changepassword_text_invalidcode_title),
                getString(R.string.changepassword_text_invalidcode_message),
                true,
            )
            is IncorrectCredentialsFailure -> showPasswordError(
                CredentialFieldError(
                    R.string.initial_text_wrongpassword,
                    R.drawable.bg_edit_text_error,
                    R.color.red,
                )
            )
            is NotAuthorizedFailure -> showToast(R.string.changepassword_toast_genericerror)
            is InvalidParameterFailure -> showToast(R.string.initial_toast_invalidparameter)
            is PlayerFailure.NetworkConnection -> showToast(R.string.game_text_nointernetconnection)
            else -> showToast(R.string.changepassword_toast_genericerror)
        }
    }

    private fun showSuccessMessage() {
        // The watcher is removed before navigation so the field stops driving validation once the
        // screen is replaced.
        etChangePassword.removeTextChangedListener(changePasswordTextWatcher)
        navigator.replaceFragment(
            fragmentManager = fragmentManager,
            containerViewId = R.id.contentFrame,
            fragment = FeedbackMessageFragment.newInstance(
                FeedbackMessage(
                    getString(R.string.changepassword_text_passwordupdated_title),
                    getString(R.string.changepassword_text_passwordupdated_message),
                    true
                )
            )
        )
    }

    private fun showMessage(title: String, message: String, actionButtonVisible: Boolean) {
        etChangePassword.removeTextChangedListener(changePasswordTextWatcher)
        navigator.replaceFragment(
            fragmentManager = fragmentManager,
            containerViewId = R.id.contentFrame,
            fragment = FeedbackMessageFragment.newInstance(
                FeedbackMessage(title, message, actionButtonVisible)
            )
        )
    }

    private fun showPasswordError(fieldError: CredentialFieldError?) {
        // A fresh main-thread coroutine applies the change, so callers on any thread can reach the
        // views.
        MainScope().launch {
            // Null clears the alert and restores the normal field background, and a value shows
            // its text, drawable and colour.
            if (fieldError != null) {
                etChangePassword.setBackgroundResource(fieldError.fieldDrawable)
                tvChangePasswordAlert.text = getString(fieldError.text)
                tvChangePasswordAlert.visibility = View.VISIBLE
                // The colour is set only while a context is attached. The text and background are
                // set regardless.
                context?.let {
                    tvChangePasswordAlert.setTextColor(ContextCompat.getColor(it, fieldError.textColor))
                }
            } else {
                etChangePassword.setBackgroundResource(R.drawable.bg_edit_text)
                tvChangePasswordAlert.text = null
                tvChangePasswordAlert.visibility = View.GONE
            }
        }
    }

    private fun setProgressVisible(visible: Boolean?) {
        // Null and false both hide the overlay, and only true shows it.
        pbContainer.visibility = when (visible) {
            true -> View.VISIBLE
            else -> View.GONE
        }
    }

    companion object {

        /**
         * The request is stored as a Serializable in the arguments, so it is still there when the
         * fragment is recreated.
         */
        fun newInstance(changePassword: ChangePassword): ChangePasswordFragment {
            return ChangePasswordFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(CHANGE_PASSWORD_ARGS, changePassword)
                }
            }
        }
    }
}
