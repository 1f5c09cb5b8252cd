/*
 * Runs the app's launch flow: a SafetyNet Verify Apps check, then a harmful-apps scan, then a Play
 * in-app update check, and only after those does it ask the view model to move on. The view
 * model's events then decide what fills contentFrame: the sign-in screen, the nickname screen,
 * feedback messages, the logout prompt, or opening the game and closing this screen. Deep links
 * carry username and code query parameters, which drive sign-up confirmation or password change.
 * Links with the SAML scheme go to AWSMobileClient in onResume instead of triggering navigation.
 * Failures from the view model become a toast, a sign-out, a resent email or a message screen.
 */
package es.prinevan.games.migo.presentation.initial

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.ui.styleable.ViewIds
import app.core.error.UnknownAuthFailure
import app.core.error.ExpiredCodeFailure
import app.core.error.ConfirmationRejectedFailure
import app.core.error.NotAuthorizedFailure
import app.core.error.PlayerFailure
import app.core.error.SignUpConfirmationFailure
import app.core.error.UsernameExistsFailure
import app.ui.extensions.observeTyped
import app.ui.extensions.showToast
import app.model.feedback.ConfirmationRequest
import app.model.feedback.FeedbackMessage
import com.amazonaws.mobile.client.AWSMobileClient
import com.google.android.gms.tasks.Task
import com.google.android.gms.safetynet.SafetyNet
import com.google.android.gms.safetynet.SafetyNetApi
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import es.prinevan.games.migo.R
import es.prinevan.games.migo.core.platform.AndroidApplication
import es.prinevan.games.migo.core.platform.BaseActivity
import es.prinevan.games.migo.core.platform.BaseFragment
import es.prinevan.games.migo.core.platform.LayoutRes
import es.prinevan.games.migo.presentation.initial.fragment.ChangePasswordFragment
import es.prinevan.games.migo.presentation.initial.fragment.FeedbackMessageFragment
import es.prinevan.games.migo.presentation.initial.fragment.InitialFragment
import es.prinevan.games.migo.presentation.initial.fragment.NicknameFragment
import es.prinevan.games.migo.presentation.initial.viewmodel.InitialActivityViewModel
import javax.inject.Inject

@LayoutRes(R.layout.activity_initial)
class InitialActivity : BaseActivity() {

    /**
     * Must be injected before onCreate builds the view model with it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: InitialActivityViewModel

    /**
     * Passed to every startUpdateFlowForResult call so that onActivityResult can recognise the
     * update flow's result.
     */
    private val updateRequestCode = 13123
    /**
     * Kept from the last deep link so a later SignUpConfirmationFailure can resend the confirmation email to
     * the same user.
     */
    private var username: String? = null

    private fun handleDeepLink() {
        // Reads the current intent, so it sees a URI that onNewIntent stored with setIntent. The
        // username is saved even when the path matches neither route, and a link without one sets
        // it back to null.
        intent?.data?.let { data ->
            username = data.getQueryParameter("username")
            val code = data.getQueryParameter("code")
            val path = data.path
            // Both route checks need a username and a code, and each compares the link path with
            // its own path string resource.
            if (username != null && code != null && path == getString(R.string.deep_link_path_confirm_register)) {
                viewModel.confirmSignUp(username!!, code)
            }
            if (username != null && code != null && path == getString(R.string.deep_link_path_change_password)) {
                // Queues one pop for each back-stack entry counted before the replace below, so
                // the password screen is not stacked on earlier screens.
                for (i in 0 until supportFragmentManager.backStackEntryCount) {
                    supportFragmentManager.popBackStack()
                }
                navigator.replaceFragment(
                    fragmentManager = supportFragmentManager,
                    containerViewId = R.id.contentFrame,
                    fragment = ChangePasswordFragment.newInstance(
                        ConfirmationRequest(
                            username = username!!,
                            confirmationCode = code
                        )
                    )
                )
            }
        }
    }

    /**
     * Runs after the view model reports a successful sign-out; the broadcast stays inside the app,
     * and the sign-in screen is then shown again.
     */
    private fun broadcastSignOut() {
        LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("SIGNOUT_CALL"))
        showInitialScreen()
    }

    /**
     * The first step of the startup chain. Only an explicitly true Verify Apps flag goes on to the
     * harmful-apps scan; a disabled flag or a failed task is logged and ends in the blocking
     * dialog.
     */
    private fun checkSafetyNet() {
        SafetyNet.getClient(this).isVerifyAppsEnabled()
            .addOnCompleteListener { task: Task<SafetyNetApi.VerifyAppsUserResponse> ->
                if (task.isSuccessful) {
                    val result = task.result
                    if (result!!.isVerifyAppsEnabled == true) {
                        checkHarmfulApps()
                    } else {
                        viewModel.logException(Exception("SafetyNetError: The user didn't give consent to enable the Verify Apps feature."))
                        showSafetyNetDialog(resources.getText(R.string.safetynet_dialog_is_disabled_message))
                        // User has not consented to enable Verify Apps.
                    }
                } else {
                    viewModel.logException(Exception("SafetyNetError: A general error occurred."))
                    showSafetyNetDialog(resources.getText(R.string.safetynet_dialog_general_error_message))
                    // A general error occurred.
                }
            }
    }

    /**
     * The update lookup is requested twice: a failure of the first request moves on, while a
     * successful second request either starts the update flow or moves on. Moving on happens when
     * availability is not 2 or when update type 1 is not allowed.
     */
    private fun checkAppUpdate() {
        val appUpdateManager = AppUpdateManagerFactory.create(this)

        appUpdateManager.appUpdateInfo.addOnFailureListener { e: Exception ->
            viewModel.navigateToNext()
        }

        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == 2 && appUpdateInfo.isUpdateTypeAllowed(1)) {
                appUpdateManager.startUpdateFlowForResult(appUpdateInfo, 1, this, updateRequestCode)
            } else {
                viewModel.navigateToNext()
            }
        }
    }

    /**
     * An empty or null list continues to the update check; otherwise the apps are shown in a
     * dialog and logged, and the chain stops there.
     */
    private fun checkHarmfulApps() {
        SafetyNet.getClient(this)
            .listHarmfulApps()
            .addOnCompleteListener { task: Task<SafetyNetApi.HarmfulAppsResponse> ->
                if (task.isSuccessful) {
                    val harmfulApps = task.result?.harmfulAppsList
                    if (harmfulApps.isNullOrEmpty()) {
                        // Don't identify any harmful apps.
                        checkAppUpdate()
                    } else {
                        // Identify potentially harmful apps.
                        var packageNames = ""
                        // For the packages a.b and c.d, packageNames becomes "\na.b\nc.d" and the
                        // message becomes the resource text, then " : \n", then that string.
                        for (item in harmfulApps) {
                            // Each harmful app's package name is put on its own line in the dialog and in the
                            // logged message.
                            packageNames += "\n" + item.apkPackageName
                        }
                        val appsMessage =
                            resources.getText(R.string.safetynet_dialog_harmful_apps_message).toString() + " : \n" + packageNames
                        showSafetyNetDialog(appsMessage)
                        viewModel.logException(Exception("SafetyNetError: $appsMessage"))
                    }
                } else {
                    viewModel.logException(Exception("SafetyNetError: A general error occurred."))
                    // A general error occurred.
                    showSafetyNetDialog(resources.getText(R.string.safetynet_dialog_general_error_message))
                }
            }

    }

    /**
     * Runs when the view model reports the subscribed event: a launch carrying URI data asks
     * whether to log out, and one without data opens the game and closes this activity.
     */
    private fun handleLaunchIntent() {
        if (intent?.data != null) {
            showLogoutConfirmation()
        } else {
            navigator.openGame(this)
            finish()
        }
    }

    /**
     * The dialog cannot be dismissed by a touch or by back, and its only button finishes the
     * activity, so the flow cannot go on past it.
     */
    private fun showSafetyNetDialog(message: CharSequence) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(resources.getText(R.string.safetynet_dialog_title))
        builder.setMessage(message)
        builder.setPositiveButton(resources.getText(R.string.safetynet_dialog_accept_btn)) { dialog, which ->
            finish()
            dialog.cancel()
        }
        val dialog = builder.create()
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
    }

    private fun showVerificationResentMessage() {
        showMessageFragment(
            title = getString(R.string.initial_text_genericerrorconfirmuser_title),
            message = getString(R.string.initial_text_verificationemailresent_message)
        )
    }

    /**
     * Accepting signs out the user id held by the application; the sign-out success event then
     * triggers the broadcast and the sign-in screen. Cancelling closes the activity, and the
     * dialog cannot be dismissed any other way.
     */
    private fun showLogoutConfirmation() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(resources.getText(R.string.settings_dialog_confirmlogout_title))
        builder.setMessage(resources.getText(R.string.settings_dialog_confirmlogout_message))
        builder.setPositiveButton(resources.getText(R.string.settings_dialog_confirmlogout_accept_btn)) { dialog, which ->
            val app = applicationContext as AndroidApplication
            viewModel.signOut(userId = app.userId)
            dialog.cancel()
        }
        builder.setNegativeButton(resources.getText(R.string.settings_dialog_confirmlogout_cancel_btn)) { dialog, which ->
            finish()
        }
        val dialog = builder.create()
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * Auth failures and unexpected failures sign the user out. A network failure only shows a
     * toast and leaves the current screen as it is.
     */
    private fun handleResultError(failure: PlayerFailure) {
        when (failure) {
            is PlayerFailure.NetworkConnection -> showToast(R.string.game_text_nointernetconnection)
            is UnknownAuthFailure, is NotAuthorizedFailure, is UsernameExistsFailure, is PlayerFailure.Unexpected -> {
                val app = applicationContext as AndroidApplication
                viewModel.signOut(userId = app.userId)
            }
            is ExpiredCodeFailure -> {
                // An expired code shows the same title and text as the verification-resent
                // message.
                showMessageFragment(
                    title = getString(R.string.initial_text_genericerrorconfirmuser_title),
                    message = getString(R.string.initial_text_verificationemailresent_message)
                )
            }
            is SignUpConfirmationFailure -> username?.let {
                viewModel.resendConfirmationEmail(it)
            }
            is ConfirmationRejectedFailure -> {
                showMessageFragment(
                    title = getString(R.string.initial_text_useralreadyconfirmed_title),
                    message = getString(R.string.initial_text_useralreadyconfirmed_message)
                )
            }
            else -> {
                // Any failure not matched above gets a generic confirmation-error title with the
                // unknown-backend-error text.
                showMessageFragment(
                    title = getString(R.string.initial_text_genericerrorconfirmuser_title),
                    message = getString(R.string.initial_toast_unknownbackenderror)
                )
            }
        }
    }

    /**
     * Passes true for isError, which here only makes the feedback screen's action button visible.
     */
    private fun showAccountVerified() {
        showMessageFragment(
            title = getString(R.string.initial_text_useralreadyconfirmed_title),
            message = getString(R.string.initial_text_accountverified_message),
            isError = true
        )
    }

    /**
     * Replaces the content of contentFrame with a feedback screen; the action button is hidden
     * unless isError is true.
     */
    private fun showMessageFragment(title: String, message: String, isError: Boolean = false) {
        navigator.replaceFragment(
            fragmentManager = supportFragmentManager,
            containerViewId = R.id.contentFrame,
            fragment = FeedbackMessageFragment.newInstance(
                feedbackMessage = FeedbackMessage(
                    title = title,
                    message = message,
                    actionButtonVisible = isError
                )
            )
        )
    }

    /**
     * The deep link is processed only after the sign-in fragment has been shown, so a
     * change-password link replaces that fragment.
     */
    private fun showInitialScreen() {
        showFragment(R.id.contentFrame, InitialFragment.create())
        handleDeepLink()
    }

    private fun showNicknameScreen() {
        showFragment(R.id.contentFrame, NicknameFragment.newInstance())
    }

    /**
     * Null is treated like false, so the overlay is hidden until loading is explicitly true.
     */
    private fun setProgressVisible(isVisible: Boolean?) {
        if (isVisible == true) {
            findViewById<FrameLayout>(ViewIds.progressOverlay).visibility = View.VISIBLE
        } else {
            findViewById<FrameLayout>(ViewIds.progressOverlay).visibility = View.GONE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled update flow starts the update check again, which may show the update flow
        // again.
        if (requestCode == updateRequestCode && resultCode == Activity.RESULT_CANCELED) {
            checkAppUpdate()
        }
    }

    override fun onBackPressed() {
        var immersiveFlag = false

        // Each BaseFragment's answer overwrites the flag, and the loop stops at the first true. So
        // back is ignored if any BaseFragment reports immersive mode, and default back handling
        // runs only when none does.
        for (fragment in supportFragmentManager.fragments) {
            if (fragment is BaseFragment) {
                immersiveFlag = fragment.isImmersiveEnabled()
                if (immersiveFlag) break
            }
        }

        if (!immersiveFlag) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.setFullscreen()

        // The observers are registered before checkSafetyNet starts the chain, so events that
        // result from navigateToNext reach these handlers.
        viewModel =
            ViewModelProvider(this@InitialActivity, viewModelFactory).get(InitialActivityViewModel::class.java).apply {
                observeTyped(this@InitialActivity, signInRequiredEvent) { showInitialScreen() }
                observeTyped(this@InitialActivity, subscribedEvent) { handleLaunchIntent() }
                observeTyped(this@InitialActivity, nicknameMissingEvent) { showNicknameScreen() }
                observeTyped(this@InitialActivity, accountVerifiedEvent) { showAccountVerified() }
                observeTyped(this@InitialActivity, verificationResentEvent) { showVerificationResentMessage() }
                observeTyped(this@InitialActivity, loadingState) { isVisible -> setProgressVisible(isVisible) }
                observeTyped(this@InitialActivity, signOutSuccessEvent) { broadcastSignOut() }
                observeTyped(this@InitialActivity, failures) { failure -> handleResultError(failure) }
            }

        checkSafetyNet()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // Replaces the stored intent so that later calls to handleDeepLink and onResume read this
        // URI instead of the launch intent.
        setIntent(intent)

        // A link with the SAML scheme does not navigate here, because onResume hands it to
        // AWSMobileClient. Any other link, or no data at all, moves the flow on.
        intent?.data?.let { deepLink ->
            if (getString(R.string.deep_link_saml_scheme) != deepLink.scheme) {
                viewModel.navigateToNext()
            }
        } ?: viewModel.navigateToNext()
    }

    override fun onResume() {
        super.onResume()

        val appUpdateManager = AppUpdateManagerFactory.create(this)
        // This re-check on every resume starts the update flow again only when availability equals
        // 3, using the same request code.
        appUpdateManager
            .appUpdateInfo
            .addOnSuccessListener { appUpdateInfo ->
                if (appUpdateInfo.updateAvailability() == 3) {
                    appUpdateManager.startUpdateFlowForResult(appUpdateInfo, 1, this, updateRequestCode)
                }
            }
        // Uses the intent set by onNewIntent, so a SAML redirect delivered to this running
        // activity is handled when it resumes.
        intent.let { deepLink ->
            if (deepLink.data != null && getString(R.string.deep_link_saml_scheme) == deepLink.data!!.scheme) {
                AWSMobileClient.getInstance().handleAuthResponse(deepLink)
            }
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        // The systemUiFlags are applied again each time the window regains focus, for example
        // after a dialog closes.
        if (hasFocus) {
            window.decorView.systemUiVisibility = systemUiFlags
        }
    }

    companion object {
        /**
         * NEW_TASK together with CLEAR_TASK removes the existing task's activities and makes this
         * activity the new root. NEW_TASK also lets the start come from a context that is not an
         * activity.
         */
        fun start(context: Context) {
            Intent(context, InitialActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }.also { context.startActivity(it) }
        }
    }
}
