/*
 * Lets the user pick the app language from LocaleManager's supported list, with a confirmation
 * dialog before any change. onCreate wires the view model, whose languageLiveData sets
 * currentLanguage and redraws the title and list, then requests the stored language and builds the
 * list. A tap opens the dialog; accepting saves through the view model, records analytics and
 * returns RESULT_OK, while close and back return RESULT_CANCELED. A local sign-out broadcast
 * finishes the screen, with the receiver registered in onCreate and removed in onDestroy.
 */
package es.prinevan.games.migo.presentation.language

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.extensions.observeTyped
import app.ui.styleable.ViewIds
import es.prinevan.games.migo.R
import es.prinevan.games.migo.core.platform.BaseActivity
import es.prinevan.games.migo.core.platform.LayoutRes
import es.prinevan.games.migo.core.platform.LocaleManager
import es.prinevan.games.migo.core.platform.PinpointAnalyticsManager
import es.prinevan.games.migo.presentation.language.adapter.LanguageAdapter
import es.prinevan.games.migo.presentation.language.viewmodel.ChangeLanguageViewModel
import java.util.Locale
import javax.inject.Inject

@LayoutRes(R.layout.activity_change_language)
class ChangeLanguageActivity : BaseActivity() {

    companion object Launcher {

        /**
         * Opened for result with request code 1; REORDER_TO_FRONT brings a running instance
         * forward instead of stacking another, and the migoId extra is read back in onCreate.
         */
        fun start(activity: Activity, migoId: String) {
            val intent = Intent(activity, ChangeLanguageActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT

            intent.putExtra("migoId", migoId)
            activity.startActivityForResult(intent, 1)
        }
    }

    /**
     * Nullable because the list is built after loadLanguage; if a language arrives first,
     * showLanguage skips the adapter calls and only updates the title.
     */
    private var adapter: LanguageAdapter? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: ChangeLanguageViewModel

    @Inject
    lateinit var analyticsManager: PinpointAnalyticsManager

    /**
     * Written only by the language observer and read in confirmLanguageChange, so it must be set
     * before the first list tap, since reading an unset lateinit throws.
     */
    private lateinit var currentLanguage: String

    private var migoId: String = ""

    private val signOutReceiver: BroadcastReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {

            if (intent.action == "SIGNOUT_CALL") {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this, viewModelFactory).get(ChangeLanguageViewModel::class.java)

        // The stored language keeps the textual form, "null" included
        observeTyped(viewModel.languageLiveData) {
            currentLanguage = "$it"
            showLanguage(it)
        }

        // The template turns a missing extra into the text "null" instead of a null value.
        migoId = "${intent.getStringExtra("migoId")}"

        viewModel.loadLanguage()

        setupLanguageList()

        findViewById<ImageView>(ViewIds.button_close).setOnClickListener {
            onCloseClicked(it)
        }

        LocalBroadcastManager.getInstance(this).registerReceiver(signOutReceiver, IntentFilter("SIGNOUT_CALL"))
    }

    private fun showLanguage(language: String?) {
        val textLanguageDescription = findViewById<TextView>(ViewIds.text_language_description)
        textLanguageDescription.text = LocaleManager.getLocalizedString(
            context = this,
            desiredLocale = Locale(language),
            stringId = R.string.changelanguage_text_title
        )

        // indexOfFirst gives -1 when the language is not supported, for example the text "null",
        // and that value reaches selectPosition as is; the !! below throws if language is null.
        val position = LocaleManager.supportedLanguages.indexOfFirst { it == language }
        adapter?.selectPosition(position)
        adapter?.updateLanguages(LocaleManager.supportedLanguages, language!!)
    }

    private fun saveLanguage(language: String) {
        viewModel.changeLanguage(language)
        showLanguage(language)
    }

    private fun onCloseClicked(view: View) {
        setResult(Activity.RESULT_CANCELED, Intent())
        finish()
    }

    private fun setupLanguageList() {
        val layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(ViewIds.recycler_languages).layoutManager = layoutManager
        adapter = LanguageAdapter(
            context = this,
            clickListener = { language -> confirmLanguageChange(language) }
        )
        findViewById<RecyclerView>(ViewIds.recycler_languages).adapter = adapter
    }

    @SuppressLint("StringFormatMatches")
    private fun confirmLanguageChange(value: String) {
        // Redraws with the stored language so the list keeps showing it while the dialog is open;
        // only acceptance saves the tapped one.
        showLanguage(currentLanguage)

        val sourceLocale: Locale = Locale(currentLanguage)
        val targetLocale: Locale = Locale(value)
        // Names the target in the current language: with currentLanguage "es" and value "en",
        // getDisplayLanguage gives "inglés" and capitalize makes it "Inglés".
        val targetLanguageName = targetLocale.getDisplayLanguage(sourceLocale).capitalize()

        val builder = AlertDialog.Builder(this)
        builder.setTitle(resources.getText(R.string.changelanguage_dialog_confirm_title).toString())
        val message = String.format(
            resources.getString(R.string.changelanguage_dialog_confirm_message), targetLanguageName
        )
        builder.setMessage(message)
        builder.setPositiveButton(resources.getText(R.string.changelanguage_dialog_confirm_accept_btn)) { dialogInterface, i ->
            onConfirmAccepted(
                newLanguage = value, dialogInterface = dialogInterface, i = i
            )
        }
        builder.setNegativeButton(resources.getText(R.string.changelanguage_dialog_confirm_cancel_btn)) { dialogInterface, i ->
            onConfirmCanceled(dialogInterface = dialogInterface, i = i)
        }
        val alertDialog = builder.create()
        alertDialog.setCanceledOnTouchOutside(false)
        // With both cancel paths off, the dialog closes only through a button, so one of the two
        // handlers always runs.
        alertDialog.setCancelable(false)
        alertDialog.show()
    }

    private fun onConfirmAccepted(
        newLanguage: String, dialogInterface: DialogInterface, i: Int
    ) {
        saveLanguage(newLanguage)

        analyticsManager.recordLanguageChange(language = newLanguage)

        // The caller started this with startActivityForResult, so RESULT_OK tells it the language
        // was changed.
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }

    private fun onConfirmCanceled(dialogInterface: DialogInterface, i: Int) {
        // Redraws the stored language, leaving the earlier selection unchanged.
        showLanguage(currentLanguage)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        setResult(Activity.RESULT_CANCELED, Intent())
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(signOutReceiver)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // Reapplied each time the window regains focus, such as after the confirmation dialog
            // closes.
            window.decorView.systemUiVisibility = systemUiFlags
        }
    }
}
