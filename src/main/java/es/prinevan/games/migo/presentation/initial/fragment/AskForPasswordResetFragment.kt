/*
 * Shows the email passed in through newInstance and lets the user request a password reset for it.
 * onViewCreated connects the view model's resetSent, loading and failures outputs to UI handlers,
 * and connects the confirm and back buttons to actions. A confirm click goes to the view model,
 * and the result comes back through those observers. A failure hides the loading overlay and shows
 * a toast, while a sent reset places a feedback message in contentFrame.
 */
package es.prinevan.games.migo.presentation.initial.fragment

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.ViewModelProvider
import app.core.error.PlayerFailure
import app.model.feedback.FeedbackMessage
import app.ui.extensions.observeTyped
import app.ui.extensions.showToast
import app.ui.styleable.ViewIds
import es.prinevan.games.migo.R
import es.prinevan.games.migo.core.platform.BaseFragment
import es.prinevan.games.migo.core.platform.LayoutRes
import es.prinevan.games.migo.presentation.initial.viewmodel.AskForPasswordResetViewModel
import javax.inject.Inject

@LayoutRes(R.layout.fragment_ask_for_password_reset)
class AskForPasswordResetFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: AskForPasswordResetViewModel

    companion object {
        fun newInstance(email: String): AskForPasswordResetFragment {
            val fragment = AskForPasswordResetFragment()
            val args = Bundle()
            // This key must match the one read in onViewCreated; the String is stored as a
            // Serializable, so it is read back with getSerializable and cast.
            args.putSerializable("LOGIN_EMAIL_ARGS", email)
            fragment.arguments = args
            return fragment
        }
    }

    override fun isImmersiveEnabled(): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to this fragment through the injected factory, so it outlives
        // configuration changes of the fragment.
        viewModel = ViewModelProvider(this, viewModelFactory).get(AskForPasswordResetViewModel::class.java)
        viewModel.run {
            observeTyped(this@AskForPasswordResetFragment, resetSent) { showResetEmailSentDialog() }
            observeTyped(this@AskForPasswordResetFragment, loading, ::setLoadingVisible)
            observeTyped(this@AskForPasswordResetFragment, failures, ::showError)
        }
        // This is null when the fragment was built without newInstance; the text field then shows
        // nothing and confirm clicks send no request.
        val email = arguments?.getSerializable("LOGIN_EMAIL_ARGS") as String?
        requireView().findViewById<TextView>(ViewIds.emailText).text = email
        requireView().findViewById<AppCompatButton>(ViewIds.confirmButton).setOnClickListener { onEmailConfirmClicked(email, it) }
        requireView().findViewById<ImageView>(ViewIds.backButton).setOnClickListener(::onBackClicked)
        applySystemUiFlags()
    }

    //region Actions
    private fun onEmailConfirmClicked(email: String?, view: View) {
        // A null email makes the click a no-op, so askForPasswordReset is only called with a
        // non-null address.
        email?.let(viewModel::askForPasswordReset)
    }

    private fun onBackClicked(view: View) {
        activity?.onBackPressed()
    }
    //endregion

    //region UI Events
    private fun showError(failure: PlayerFailure) {
        // The overlay is hidden here directly rather than relying on the loading output, so it is
        // cleared whenever a failure arrives.
        setLoadingVisible(false)
        if (failure is PlayerFailure.NetworkConnection) {
            showToast(R.string.game_text_nointernetconnection)
        } else {
            showToast(R.string.all_toast_unknownbackenderror)
        }
    }

    private fun showResetEmailSentDialog() {
        // The message is placed in contentFrame of the parent fragment manager, with its title and
        // body taken from the confirmation strings.
        navigator.addFragment(
            parentFragmentManager,
            R.id.contentFrame,
            FeedbackMessageFragment.newInstance(
                FeedbackMessage(
                    title = getString(R.string.askforpasswordreset_text_needsemailconfirmation_title),
                    message = getString(R.string.askforpasswordreset_text_needsemailconfirmation_message)
                )
            )
        )
    }

    private fun setLoadingVisible(visible: Boolean?) {
        // A null value counts as not loading, so the overlay is shown only when true is emitted.
        if (visible == true) {
            requireView().findViewById<FrameLayout>(ViewIds.loadingView).visibility = View.VISIBLE
        } else {
            requireView().findViewById<FrameLayout>(ViewIds.loadingView).visibility = View.GONE
        }
    }
    //endregion
}
