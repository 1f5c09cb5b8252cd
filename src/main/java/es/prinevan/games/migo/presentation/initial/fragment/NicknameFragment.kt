/*
 * Lets the user choose a nickname. Each text change is sent to the view model for validation, and
 * its nicknameError and validity outputs set the error line under the field and enable or disable
 * the submit button. Submit hides the keyboard and asks the view model to update the nickname with
 * the current text; finishEvent then opens the game and finishes the host activity. Loading and
 * failure outputs drive the overlay and the error display.
 */
package es.prinevan.games.migo.presentation.initial.fragment

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.ViewModelProvider
import app.core.error.PlayerFailure
import app.core.error.InvalidParameterFailure
import app.core.error.UserNotFoundFailure
import app.core.error.UsernameExistsFailure
import app.ui.extensions.hideKeyboard
import app.ui.extensions.observeTyped
import app.ui.extensions.showToast
import app.ui.styleable.ViewIds
import app.ui.text.OnTextChangedWatcher
import com.google.android.material.textfield.TextInputEditText
import es.prinevan.games.migo.R
import es.prinevan.games.migo.core.platform.BaseFragment
import es.prinevan.games.migo.core.platform.LayoutRes
import es.prinevan.games.migo.presentation.initial.viewmodel.NicknameViewModel
import javax.inject.Inject
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

@LayoutRes(R.layout.fragment_nickname)
class NicknameFragment : BaseFragment() {

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: NicknameViewModel
    /**
     * This is assigned in onViewCreated and must not be read before that, since an unassigned
     * lateinit property throws.
     */
    private lateinit var nicknameTextWatcher: OnTextChangedWatcher

    companion object {
        fun newInstance() = NicknameFragment()
    }

    override fun isImmersiveEnabled(): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory).get(NicknameViewModel::class.java)
        viewModel.run {
            // The view model sends a string resource id to show, or null to clear the error line.
            observeTyped(this@NicknameFragment, nicknameError, ::showNicknameError)
            // Both null and false from validity leave the submit button disabled, through
            // setSubmitEnabled.
            observeTyped(this@NicknameFragment, validity, ::setSubmitEnabled)
            observeTyped(this@NicknameFragment, finishEvent) { openGameAndFinish() }
            observeTyped(this@NicknameFragment, loading, ::setLoadingVisible)
            observeTyped(this@NicknameFragment, failures, ::showError)
        }
        nicknameTextWatcher = OnTextChangedWatcher {
            // Reads the field's whole current text on every change, so validation always sees the
            // full nickname rather than only the edited part.
            viewModel.validateNickname(requireView().findViewById<TextInputEditText>(ViewIds.nicknameInput).text.toString())
        }
        requireView().findViewById<TextInputEditText>(ViewIds.nicknameInput).addTextChangedListener(nicknameTextWatcher)
        requireView().findViewById<AppCompatButton>(ViewIds.submitButton).setOnClickListener(::onSubmitClicked)
    }

    //region Actions
    private fun onSubmitClicked(view: View) {
        activity?.hideKeyboard()
        // Sends the raw field text; the outcome returns through loading, failures and finishEvent
        // rather than from this call.
        viewModel.updateNickname(requireView().findViewById<TextInputEditText>(ViewIds.nicknameInput).text.toString())
    }
    //endregion

    //region UI Events
    private fun setSubmitEnabled(enabled: Boolean?) {
        // Any value other than true, including null, disables the button.
        requireView().findViewById<AppCompatButton>(ViewIds.submitButton).isEnabled = enabled == true
    }

    private fun showError(failure: PlayerFailure) {
        // The overlay is cleared before the failure is shown, whether the failure ends up under
        // the field or in a toast.
        setLoadingVisible(false)
        // UsernameExistsFailure and UserNotFoundFailure appear under the nickname field. Every other failure
        // appears as a toast.
        when (failure) {
            is UsernameExistsFailure -> showNicknameError(R.string.initial_text_usernamealreadyexists)
            is UserNotFoundFailure -> showNicknameError(R.string.all_toast_nointernetconnection)
            is InvalidParameterFailure -> showToast(R.string.initial_toast_invalidparameter)
            is PlayerFailure.NetworkConnection -> showToast(R.string.game_text_nointernetconnection)
            else -> showToast(R.string.nickname_toast_unknownbackenderror)
        }
    }

    private fun openGameAndFinish() {
        // The context is used before finish, and finishing the activity removes the nickname
        // screen so back does not return to it.
        navigator.openGame(requireContext())
        requireActivity().finish()
    }

    // Shows the error text under the nickname field, or clears it when messageRes is null
    private fun showNicknameError(messageRes: Int?) {
        // Runs on the main dispatcher. The field updates happen after this call returns, not
        // during it, and are dropped when the view is gone by then.
        MainScope().launch {
            if (view == null) return@launch
            if (messageRes != null) {
                // Switches the input to the error background; the else branch restores the normal
                // drawable, so both branches must stay paired.
                requireView().findViewById<TextInputEditText>(ViewIds.nicknameInput).setBackgroundResource(R.drawable.bg_edit_text_error)
                requireView().findViewById<TextView>(ViewIds.nicknameErrorText).text = getString(messageRes)
                requireView().findViewById<TextView>(ViewIds.nicknameErrorText).visibility = View.VISIBLE
            } else {
                requireView().findViewById<TextInputEditText>(ViewIds.nicknameInput).setBackgroundResource(R.drawable.bg_edit_text)
                // Clears the text and uses GONE, so the hidden error line takes no layout space.
                requireView().findViewById<TextView>(ViewIds.nicknameErrorText).text = null
                requireView().findViewById<TextView>(ViewIds.nicknameErrorText).visibility = View.GONE
            }
        }
    }

    private fun setLoadingVisible(visible: Boolean?) {
        // A null value hides the overlay, the same as false.
        if (visible == true) {
            requireView().findViewById<FrameLayout>(ViewIds.loadingView).visibility = View.VISIBLE
        } else {
            requireView().findViewById<FrameLayout>(ViewIds.loadingView).visibility = View.GONE
        }
    }
    //endregion
}
