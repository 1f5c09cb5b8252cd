/*
 * Drives a sign-in screen where the user types an email and, when the view state allows it, a
 * password. The fragment gets its view model from an injected factory and observes the view
 * model's streams: view state, validation, field errors, loading, failures and navigation events.
 * It renders each one and sends text changes and clicks back to the view model. Screen changes go
 * through the inherited navigator. Most listeners and span clicks reach the view model, so it must
 * be assigned before they can fire.
 */
package es.prinevan.games.migo.presentation.initial.fragment

import android.app.AlertDialog
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider

import app.ui.extensions.addAfterTextChangedListener
import app.ui.extensions.hideKeyboard
import app.ui.extensions.observeTyped
import app.ui.extensions.showToast
import app.core.error.PasswordResetRequiredFailure
import app.core.error.IncorrectCredentialsFailure
import app.core.error.InvalidPasswordFailure
import app.core.error.NotAuthorizedFailure
import app.core.error.PlayerFailure
import app.core.error.UserNotConfirmedFailure
import app.core.error.InvalidParameterFailure
import app.core.error.UsernameExistsFailure
import app.media.source.LowercaseFilter
import app.model.feedback.FeedbackMessage
import app.ui.text.TypefaceSpan

import es.prinevan.games.migo.R
import es.prinevan.games.migo.core.platform.BaseFragment
import es.prinevan.games.migo.core.platform.LayoutRes
import es.prinevan.games.migo.presentation.initial.viewmodel.InitialFragmentViewModel as InitialViewModel
import es.prinevan.games.migo.presentation.initial.viewmodel.InitialFragmentViewModel.FeedbackDto as Feedback
import es.prinevan.games.migo.presentation.initial.viewmodel.InitialFragmentViewModel.ViewState

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_initial.button_submit_initial as submitButton
import kotlinx.android.synthetic.main.fragment_initial.editText_email_initial as emailEditText
import kotlinx.android.synthetic.main.fragment_initial.editText_password_initial as passwordEditText
import kotlinx.android.synthetic.main.fragment_initial.frameLayout_loading_initial as loadingFrame
import kotlinx.android.synthetic.main.fragment_initial.textInputLayout_password_initial as passwordLayout
import kotlinx.android.synthetic.main.fragment_initial.textView_emailerror_initial as emailErrorText
import kotlinx.android.synthetic.main.fragment_initial.textView_forgotpassword_initial as forgotPasswordText
import kotlinx.android.synthetic.main.fragment_initial.textView_instructions_initial as titleText
import kotlinx.android.synthetic.main.fragment_initial.textView_passworderror_initial as passwordErrorText
import kotlinx.android.synthetic.main.fragment_initial.textView_termsprivacy_initial as termsText
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * The synthetic view imports resolve against this layout inside the fragment's view, so they can
 * only be touched while that view exists.
 */
@LayoutRes(R.layout.fragment_initial)
class InitialFragment : BaseFragment() {

    /**
     * Must be injected before onViewCreated, because the view model is built from it there.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Assigned in onViewCreated. The text listeners, click handlers and clickable spans all read
     * it, so they depend on that assignment coming first.
     */
    private lateinit var viewModel: InitialViewModel

    override fun isImmersiveEnabled(): Boolean = false

    // region override section

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The provider is scoped to this fragment, so the same view model instance is returned for
        // this fragment's lifetime.
        viewModel = ViewModelProvider(this, viewModelFactory)[InitialViewModel::class.java]

        observeTyped(viewModel.viewState, ::renderState)

        // Opens the game and finishes the host activity, leaving no way back to this screen.
        observeTyped(viewModel.nicknameExistsEvent) { closeScreen() }

        // Replaces this screen with the SAML login screen, which gets the email field's current
        // text.
        observeTyped(viewModel.samlProviderName, ::navigateToSamlLogin)

        observeTyped(viewModel.nicknameMissingEvent) { showNicknameScreen() }

        observeTyped(viewModel.legalText, ::openLegalText)

        // A null message still resets the view model and clears the email field; only the feedback
        // screen is skipped.
        observeTyped(viewModel.feedbackMessage) {
            run {
                it?.run(::showFeedback)
                viewModel.resetToInitial()
                emailEditText.text?.clear()
            }
        }

        observeTyped(viewModel.emailError, ::showEmailError)

        observeTyped(viewModel.passwordError, ::showPasswordError)

        // Every new view state disables the button in renderState, so this stream must emit true
        // again to re-enable it.
        observeTyped(viewModel.validationState, ::setButtonEnabled)

        observeTyped(viewModel.loading, ::setLoading)

        // handleAuthResult also hides the loading frame, whatever failure arrives.
        observeTyped(viewModel.failures, ::handleAuthResult)

        setupTextViews()

        // Appending with += keeps any filters already on the field, and the listener below then
        // sees the lowercased text.
        emailEditText.filters += LowercaseFilter()
        emailEditText.addAfterTextChangedListener {
            // Blank text skips validation, so clearing the field leaves the last error and button
            // state as they were.
            if (it.isNotBlank())
                viewModel.validateEmail(emailEditText.text.toString())
        }

        passwordEditText.addAfterTextChangedListener {
            if (it.isNotBlank())
                viewModel.validatePassword(passwordEditText.text.toString())
        }

        submitButton.setOnClickListener(::onLoginClick)
        forgotPasswordText.setOnClickListener(::onForgotClick)

        // Called last, after all observers are attached, so the first state it produces is
        // rendered.
        viewModel.resetToInitial()
    }

    // endregion

    // region private section

    private fun renderState(state: ViewState?) {
        // A null state is ignored and leaves the screen unchanged.
        state?.let {


            // instructionsKey and buttonTitleKey are string resource ids resolved here.
            titleText.text = getString(it.instructionsKey)

            animatePasswordLayoutVisibility(it.isPasswordFieldVisible)

            animateForgotPasswordVisibility(it.forgotPasswordVisibility)

            submitButton.text = getString(it.buttonTitleKey)

            // Each state change starts from a disabled button with no field errors;
            // validationState and the error streams restore them afterwards.
            submitButton.isEnabled = false
            showEmailError(null)
            showPasswordError(null)
        }
    }

    private fun setupTextViews() {
        // Without LinkMovementMethod, the ClickableSpans set in buildTermsText would not receive
        // taps.
        termsText.movementMethod = LinkMovementMethod.getInstance()
        termsText.text = buildTermsText()
        forgotPasswordText.text = buildForgotPasswordText()
    }

    private fun setButtonEnabled(enabled: Boolean?) {
        // A null value counts as disabled.
        submitButton.isEnabled = enabled == true
    }

    /**
     * The view update is launched on the main dispatcher, so it is safe to call from any observer
     * or callback. It is dropped when the view is gone by then, as when a deep link replaces this
     * screen while it opens.
     */
    private fun showEmailError(error: CredentialFieldError?) {
        MainScope().launch {
            if (view == null) return@launch
            if (error != null) {
                emailEditText.setBackgroundResource(error.fieldDrawable)
                emailErrorText.text = getString(error.text)
                emailErrorText.visibility = View.VISIBLE

                // The color is only set while a context is attached; otherwise the text keeps its
                // previous color.
                context?.let {
                    emailErrorText.setTextColor(ContextCompat.getColor(it, error.textColor))
                }
            } else {
                // Restores the normal field background that error.fieldDrawable replaced.
                emailEditText.setBackgroundResource(R.drawable.bg_edit_text)
                emailErrorText.text = null
                emailErrorText.visibility = View.GONE
            }
        }
    }

    /**
     * Same steps as showEmailError, applied to the password field and its error text.
     */
    private fun showPasswordError(error: CredentialFieldError?) {
        MainScope().launch {
            if (view == null) return@launch
            if (error != null) {
                passwordEditText.setBackgroundResource(error.fieldDrawable)
                passwordErrorText.text = getString(error.text)
                passwordErrorText.visibility = View.VISIBLE

                context?.let {
                    passwordErrorText.setTextColor(ContextCompat.getColor(it, error.textColor))
                }
            } else {
                passwordEditText.setBackgroundResource(R.drawable.bg_edit_text)
                passwordErrorText.text = null
                passwordErrorText.visibility = View.GONE
            }
        }
    }

    private fun buildTermsText(): Spannable {
        val firstpart = getString(R.string.initial_text_termsprivacyfirstpart)
        val firstLinkPart = getString(R.string.initial_text_termsprivacyfirstlinkpart)
        val middlepart = getString(R.string.initial_text_termsprivacymiddlepart)
        val secondLinkPart = getString(R.string.initial_text_termsprivacysecondlinkpart)

        // Each link range is taken back from the current end. For example, with firstpart "A" and
        // link "B", the builder is "A B" of length 3, so the span covers 2 to 3.
        val builder = SpannableStringBuilder("$firstpart ").apply {
            append(firstLinkPart)
            setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        viewModel.goToServiceTerms()
                    }
                },
                length - firstLinkPart.length,
                length,
                0
            )

            // Bold covers the same range as the first link's click span.
            setSpan(
                TypefaceSpan(context?.let { ResourcesCompat.getFont(it, R.font.monserrat_bold) }),
                length - firstLinkPart.length,
                length,
                0
            )


            append(" $middlepart ")

            // Only the first part gets the regular typeface span. The middle part has no typeface
            // span here and uses the view's own typeface.
            setSpan(
                TypefaceSpan(context?.let { ResourcesCompat.getFont(it, R.font.monserrat_regular) }),
                0,
                firstpart.length,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )

            // The second link starts at the end of " middle ", so its range is again found by
            // subtracting its length from the new total.
            append(secondLinkPart)
            setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        viewModel.goToPrivacyPolicy()
                    }
                },
                length - secondLinkPart.length,
                length,
                0
            )

            setSpan(
                TypefaceSpan(context?.let { ResourcesCompat.getFont(it, R.font.monserrat_bold) }),
                length - secondLinkPart.length,
                length,
                0
            )
        }
        return builder
    }

    private fun buildForgotPasswordText(): Spannable {
        val mainPart = getString(R.string.initial_text_forgotpasswordfirstpart)
        val linkPart = getString(R.string.initial_text_forgotpasswordlinkpart)

        // For main part "X" and link "Y", the text is "X Y". Regular covers 0 to 1 and bold covers
        // 1 to 3, so the separating space is bold. The whole view is clickable through
        // onForgotClick, not through a span.
        val builder = SpannableStringBuilder("$mainPart $linkPart").apply {

            setSpan(
                TypefaceSpan(context?.let { ResourcesCompat.getFont(it, R.font.monserrat_regular) }),
                0,
                mainPart.length,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )

            setSpan(
                TypefaceSpan(context?.let { ResourcesCompat.getFont(it, R.font.monserrat_bold) }),
                mainPart.length,
                length,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }

        return builder
    }

    private fun openLegalText(htmlText: String?) {
        // context!! throws if the fragment is detached when legal text arrives.
        htmlText?.run { navigator.openTextSection(context!!, htmlText) }
    }

    private fun showNicknameScreen() {
        // The nickname screen is added on top, so this fragment stays underneath. The SAML screen,
        // by contrast, replaces it.
        navigator.addFragment(parentFragmentManager, R.id.contentFrame, NicknameFragment.newInstance())
    }

    private fun navigateToSamlLogin(providerName: String?) {
        // A null provider name throws at providerName!!.
        navigator.replaceFragment(parentFragmentManager, R.id.contentFrame, LoginSamlFragment.newInstance(emailEditText.text.toString(), providerName!!))
    }

    private fun closeScreen() {
        navigator.openGame(context!!)
        activity?.finish()
    }

    private fun showFeedback(feedbackDto: Feedback) {

        // titleKey and messageKey are string resource ids.
        val title = getString(feedbackDto.titleKey)
        val message = getString(feedbackDto.messageKey)

        FeedbackMessage(title, message).let {
            navigator.addFragment(parentFragmentManager, R.id.contentFrame, FeedbackMessageFragment.newInstance(it))
        }
    }

    private fun onLoginClick(@Suppress("UNUSED_PARAMETER") view: View) {
        // Hides the keyboard first so it does not cover the loading frame or feedback.
        activity?.hideKeyboard()

        // The email is already lowercased by the filter added in onViewCreated.
        viewModel.submit(emailEditText.text.toString(), passwordEditText.text.toString())
    }

    private fun onForgotClick(@Suppress("UNUSED_PARAMETER") view: View) {
        submitEmail()
    }

    private fun submitEmail() {
        // The email is read before the fields are cleared, so the reset screen receives what the
        // user typed.
        val email = emailEditText.text.toString()

        navigator.addFragment(parentFragmentManager, R.id.contentFrame, AskForPasswordResetFragment.newInstance(email))

        emailEditText.text?.clear()
        passwordEditText.text?.clear()
    }

    /**
     * Neither chain calls start(); a ViewPropertyAnimator starts on its own on the next frame.
     * Showing sets VISIBLE when the fade-in begins. Hiding clears the password at once, fades over
     * 500 ms and sets GONE only at the end, so the layout keeps its space while it fades.
     */
    private fun animatePasswordLayoutVisibility(visible: Boolean) {
        when {

            visible -> passwordLayout.animate()
                .alpha(1f)
                .withStartAction { showPasswordLayout() }
                .setDuration(500L)

            else -> {
                passwordEditText.text?.clear()
                passwordLayout.animate()
                    .alpha(0f)
                    .withEndAction { hidePasswordLayout() }
                    .setDuration(500L)
            }
        }
    }

    private fun showPasswordLayout() {
        // The safe call means nothing happens if the animation action runs after the view is gone.
        passwordLayout?.visibility = View.VISIBLE
    }

    private fun hidePasswordLayout() {
        passwordLayout?.visibility = View.GONE
    }

    /**
     * Same fade and visibility pattern as the password layout, without clearing any text.
     */
    private fun animateForgotPasswordVisibility(visible: Boolean) {
        when {

            visible -> forgotPasswordText.animate()
                .alpha(1f)
                .withStartAction { showForgotPasswordText() }
                .setDuration(500L)

            else -> forgotPasswordText.animate()
                .alpha(0f)
                .withEndAction { hideForgotPasswordText() }
                .setDuration(500L)
        }
    }

    private fun showForgotPasswordText() {
        // Safe call, so a late animation action after the view is gone does nothing.
        forgotPasswordText?.visibility = View.VISIBLE
    }

    private fun hideForgotPasswordText() {
        forgotPasswordText?.visibility = View.GONE
    }

    private fun handleAuthResult(failure: PlayerFailure?) {

        // Loading is hidden for every emission. A null failure matches no type, falls to else and
        // shows the generic toast.
        setLoading(false)

        when (failure) {
            is UsernameExistsFailure -> {
                // A taken username is shown under the email field rather than as a toast.
                showEmailError(CredentialFieldError(R.string.initial_text_usernamealreadyexists,
                                                    R.drawable.bg_edit_text_error,
                                                    R.color.red))
            }

            is InvalidParameterFailure -> showToast(R.string.initial_toast_invalidparameter)

            is NotAuthorizedFailure -> showToast(R.string.initial_toast_unknownbackenderror)

            is InvalidPasswordFailure -> showPasswordError(CredentialFieldError(R.string.initial_text_wrongpassword,
                                                                     R.drawable.bg_edit_text_error,
                                                                     R.color.red))

            is IncorrectCredentialsFailure -> showPasswordError(CredentialFieldError(R.string.initial_text_wrongpassword,
                                                                    R.drawable.bg_edit_text_error,
                                                                    R.color.red))

            is UserNotConfirmedFailure -> showConfirmationCodeDialog()

            is PasswordResetRequiredFailure -> showPasswordResetDialog()

            is PlayerFailure.NetworkConnection -> showToast(R.string.all_toast_nointernetconnection)

            is PlayerFailure.Unexpected -> {
                viewModel.signOut()
                showToast(R.string.initial_toast_unknownbackenderror)
            }

            else -> showToast(R.string.all_toast_unknownbackenderror)
        }
    }

    private fun showPasswordResetDialog() {
        // Declared before creation so the button lambdas can capture it. It is assigned at
        // create(), before any button can be pressed.
        var dialog: AlertDialog? = null

        val builder = AlertDialog.Builder(context!!)

        builder.setTitle(resources.getText(R.string.initial_dialog_needspasswordreset_title))
        builder.setMessage(resources.getText(R.string.initial_dialog_needspasswordreset_message))
        builder.setPositiveButton(
            resources.getText(R.string.initial_dialog_needspasswordreset_accept_btn)
        ) { _, _ ->
            dialog?.cancel()
        }


        // The neutral button opens the password reset screen with the current email and clears
        // both fields.
        builder.setNeutralButton(
            resources.getText(R.string.initial_dialog_needspasswordreset_cancel_btn)
        ) { _, _ ->
            submitEmail()
            dialog?.cancel()
        }


        dialog = builder.create()
        dialog.show()
    }

    private fun setLoading(visible: Boolean?) {
        // A null value hides the frame.
        if (visible == true) {
            loadingFrame.visibility = View.VISIBLE
        } else {
            loadingFrame.visibility = View.GONE
        }
    }

    private fun showConfirmationCodeDialog() {
        // Same capture pattern as showPasswordResetDialog.
        var dialog: AlertDialog? = null

        val builder = AlertDialog.Builder(context!!)

        builder.setTitle(resources.getText(R.string.initial_dialog_needsconfirmationcode_title))
        builder.setMessage(resources.getText(R.string.initial_dialog_needsconfirmationcode_message))
        builder.setPositiveButton(
            resources.getText(R.string.initial_dialog_needsconfirmationcode_accept_btn)
        ) { _, _ ->
            dialog?.cancel()
        }


        // The neutral button resends the confirmation mail to the email field's current text.
        builder.setNeutralButton(
            resources.getText(R.string.initial_dialog_needsconfirmationcode_cancel_btn)
        ) { _, _ ->
            viewModel.resendConfirmationEmail(emailEditText.text.toString())
            dialog?.cancel()
        }


        dialog = builder.create()
        dialog.show()
    }

    // endregion

    companion object {
        /**
         * Returns a new fragment with no arguments; all of its data comes from the view model.
         */
        fun create(): InitialFragment = InitialFragment()
    }
}
