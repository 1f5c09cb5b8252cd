/*
 * Runs the settings screen: it connects a SettingsViewModel's observable outputs to views and
 * navigation and turns taps into view-model or navigator calls. onCreate gets the view model,
 * subscribes to its streams, asks it to load the email, then sets click handlers and registers a
 * local receiver for "SIGNOUT_CALL" that finishes the screen; onDestroy unregisters it. The view
 * model's settingsChanged flag is the shared state. It is set when a child result arrives, and it
 * is read on leaving to report RESULT_OK to the caller. Loading state drives a fading overlay.
 */
package es.prinevan.games.migo.presentation.settings

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import es.prinevan.games.migo.R
import app.core.error.PlayerFailure as Failure
import app.ui.extensions.observe
import app.ui.extensions.observeTyped
import es.prinevan.games.migo.core.platform.BaseActivity
import es.prinevan.games.migo.core.platform.LayoutRes
import es.prinevan.games.migo.presentation.settings.viewmodel.SettingsViewModel
import kotlinx.android.synthetic.main.activity_settings.*
import javax.inject.Inject

/**
 * A settings activity. 
 */
@LayoutRes(R.layout.activity_settings)
class SettingsActivity : BaseActivity() {

    // fields ------------------------------------------------------------------------------------

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Obtained through ViewModelProvider, so it outlives the recreate() in onActivityResult, and
     * settingsChanged survives that reload.
     */
    private lateinit var viewModel: SettingsViewModel

    private lateinit var migoId: String

    /**
     * One instance is kept so that the object unregistered in onDestroy is the same one registered
     * in onCreate.
     */
    private val signOutReceiver = SignOutReceiver()

    // methods -----------------------------------------------------------------------------------

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this)
                .unregisterReceiver(signOutReceiver)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // loadEmail is called only after every observer is attached.
        viewModel = ViewModelProvider(this, viewModelFactory).get(SettingsViewModel::class.java)
            .also {
                observeTyped(it.logoutEvent) { openInitialScreen() }
                observeTyped(it.helpText) { text -> showHelp(text) }
                observeTyped(it.serviceTermsText) { text -> showServiceTerms(text) }
                observeTyped(it.privacyPolicyText) { text -> showPrivacyPolicy(text) }
                observeTyped(it.userEmail) { email -> tv_settings_email.text = email }
                observeTyped(it.loading) { visible -> setOverlayVisible(visible) }
                // Failures go to handleError, which hides the overlay before showing a toast.
                observe(it.failures, ::handleError)
                it.loadEmail()
            }

        with(this) {
            baseContext?.let {
                // The span runs from 0 to str.length, so the whole label is underlined; a
                // 13-character label gets a span of 0 to 13.
                val str = getString(R.string.settings_button_closeaccount)
                val spannableBuilder = android.text.SpannableStringBuilder(str)
                spannableBuilder.setSpan(
                    android.text.style.UnderlineSpan(),
                    0,
                    str.length,
                    0
                )
                tv_settings_close.text = spannableBuilder
            }
        }

        tv_app_version.text = "v0.28.4"
        // The string template turns a missing extra into the text "null" instead of failing.
        migoId = "${intent.getStringExtra(MIGO_ID_EXTRA)}"

        // Language opens directly through the navigator; help, terms and privacy go through the
        // view model, whose text outputs then open the text section.
        tv_settings_language.setOnClickListener { navigator.openChangeLanguage(this, migoId) }
        tv_settings_help.setOnClickListener { viewModel.openHelp(migoId) }
        tv_settings_serviceterms.setOnClickListener { viewModel.openServiceTerms(migoId) }
        tv_settings_privacypolicy.setOnClickListener { viewModel.openPrivacyPolicy(migoId) }
        tv_settings_logout.setOnClickListener { showLogoutDialog() }
        tv_settings_close.setOnClickListener { navigator.openCloseAccount(this) }

        iv_settings_back.setOnClickListener {
            // This has the same result handling as onBackPressed, so both exits report changes the
            // same way.
            if (viewModel.settingsChanged) setResult(Activity.RESULT_OK, android.content.Intent() )
            finish()
        }

        // The action string must match the one checked in SignOutReceiver.
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(signOutReceiver, IntentFilter("SIGNOUT_CALL") )
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // The flags are reapplied each time the window regains focus, for example after the
            // logout dialog closes.
            window.decorView.systemUiVisibility = systemUiFlags
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // a setting changed in a child screen: remember it and reload this one
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // Request code 1 is also the code start uses when launching this screen.
            viewModel.settingsChanged = true
            recreate()
        }
    }

    override fun onBackPressed() {
        // An empty Intent with RESULT_OK tells the caller that something changed; otherwise the
        // default result is left.
        if (viewModel.settingsChanged) setResult(Activity.RESULT_OK, android.content.Intent())
        super.onBackPressed()
        finish()
    }

    // private utility methods ---------------------------------------------------------------------

    private fun handleError(failure: Failure?) {
        setOverlayVisible(false)
        // Only NetworkConnection gets the no-internet message; any other failure, null included,
        // gets the generic one.
        if (failure is Failure.NetworkConnection) {
            Toast.makeText(
                    applicationContext,
                    R.string.game_text_nointernetconnection,
                    Toast.LENGTH_LONG
            )
        } else {
            Toast.makeText(
                    applicationContext,
                    R.string.changepassword_toast_genericerror,
                    Toast.LENGTH_LONG
            )
        }.show()
    }

    private fun openInitialScreen() {
        navigator.openInitial(this)
    }

    private fun showHelp(help: String?) {
        // The text is force-unwrapped, so a null value throws here; the same holds for the other
        // two text sections.
        navigator.openTextSection(this, help!!)
    }

    private fun showServiceTerms(serviceTerms: String?) {
        navigator.openTextSection(this, serviceTerms!!)
    }

    private fun showPrivacyPolicy(privacy: String?) {
        navigator.openTextSection(this, privacy!!)
    }

    private fun showLogoutDialog() {

        val builder = AlertDialog.Builder(this)

        with(builder) {
            setTitle(resources.getText(R.string.settings_dialog_confirmlogout_title))
            setMessage(resources.getText(R.string.settings_dialog_confirmlogout_message))
        }

        // This is declared before the buttons so the positive lambda can cancel the dialog after
        // create() assigns it.
        var dialog: AlertDialog? = null

        builder.setPositiveButton(
            resources.getText(R.string.settings_dialog_confirmlogout_accept_btn)
        ) { _: DialogInterface, _: Int ->
            viewModel.logout(migoId)
            dialog?.cancel()
        }

        // The empty handler still adds a Cancel button; AlertDialog dismisses itself on the click.
        builder.setNegativeButton(
            resources.getText(R.string.settings_dialog_confirmlogout_cancel_btn)
        ) { _: DialogInterface, _: Int ->

        }

        dialog = builder.create()
        dialog.show()
    }

    private fun setOverlayVisible(visible: Boolean?) {
        // Inside run, this is the Boolean. Null does nothing. True fades to alpha 1 over 1000 ms
        // and sets VISIBLE at the start. False fades to 0 and sets GONE at the end.
        visible?.run {
            fl_settings_overlay.animate()
                .alpha(if (visible) 1f else 0f)
                .withStartAction { showOverlay(this) }
                .withEndAction { hideOverlay(this) }
                .setDuration(1000L)
        }
    }

    private fun showOverlay(visible: Boolean) {
        if (visible) {
            fl_settings_overlay?.visibility = View.VISIBLE
        }
    }

    private fun hideOverlay(visible: Boolean) {
        if (!visible) {
            fl_settings_overlay?.visibility = View.GONE
        }
    }

    /**
     * It is inner so that onReceive can call the activity's finish.
     */
    private inner class SignOutReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "SIGNOUT_CALL") {
                finish()
            }
        }
    }

    companion object {
        private const val MIGO_ID_EXTRA = "migoId"

        /**
         * Opens the SettingsActivity.
         *
         * @param activity the activity.
         * @param migoId the migo id.
         */
        fun start(activity: Activity, migoId: String) {
            val intent = Intent(activity, SettingsActivity::class.java).run {
                // REORDER_TO_FRONT brings an existing instance forward instead of stacking a new
                // one.
                flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                putExtra(MIGO_ID_EXTRA, migoId)
            }
            // Request code 1 lets the caller recognise this screen's result.
            activity.startActivityForResult(intent, 1)
        }
    }
}
