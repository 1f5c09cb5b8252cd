/*
 * Confirms account closing by asking the user to solve a sum. The view model supplies two
 * operands, which are stored and shown in the instructions. On submit they go back to the view
 * model with the typed number. It answers through observed streams for the input state, loading,
 * failures and a logout event, and that event hands off to the navigator. A local SIGNOUT_CALL
 * broadcast, registered in onCreate and unregistered in onDestroy, finishes the screen.
 */
package es.prinevan.games.migo.presentation.closeaccount

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import es.prinevan.games.migo.R
import app.ui.styleable.ViewIds
import app.core.error.PlayerFailure as Failure
import app.ui.extensions.observe
import app.ui.extensions.observeTyped
import app.media.source.FocusHideListener
import es.prinevan.games.migo.core.platform.BaseActivity
import es.prinevan.games.migo.core.platform.LayoutRes
import es.prinevan.games.migo.presentation.closeaccount.viewmodel.CloseAccountViewModel
import es.prinevan.games.migo.presentation.initial.fragment.CredentialFieldError
import javax.inject.Inject

@LayoutRes(R.layout.activity_close_account)
class CloseAccountActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: CloseAccountViewModel

    /**
     * Set only by showOperands when non-null operands arrive; it must be set before
     * onSubmitClicked passes it to the view model.
     */
    lateinit var operandsValues:List<Int>


    companion object Navigator {
        fun start(context: Context) =
            Intent(context, CloseAccountActivity::class.java).apply {
                // REORDER_TO_FRONT brings an existing instance of this screen forward instead of
                // stacking a second one.
                flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            }.let(context::startActivity)
    }




    private val signOutReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "SIGNOUT_CALL") {
                finish()
            }
        }
    }



    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory)[CloseAccountViewModel::class.java].apply {
            observeTyped(logoutEvent){logout()}
            observeTyped(mathValues) {showOperands(it)}
            observeTyped(resultState){updateInputState(it)}
            observeTyped(loading) {setLoading(it)}
            observe(failures,::handleError)
            // Runs on every onCreate, including after a configuration change, so each creation
            // asks for a fresh pair of operands.
            generateMathValues()
        }

        findViewById<EditText>(ViewIds.input).onFocusChangeListener = FocusHideListener(this, R.id.et_math_operation)

        findViewById<ImageView>(ViewIds.cancelButton).setOnClickListener {onCancelClicked()}

        findViewById<AppCompatButton>(ViewIds.submitButton).setOnClickListener {onSubmitClicked()}

        // Paired with the unregisterReceiver call in onDestroy; both use the same receiver
        // instance.
        LocalBroadcastManager.getInstance(this).registerReceiver(signOutReceiver, IntentFilter("SIGNOUT_CALL"))
    }



    private fun onSubmitClicked(){
        val input = findViewById<EditText>(ViewIds.input).text.toString()
        // Empty, blank or non-number input shows the wrong-result error without calling the view
        // model.
        if (input.isNotEmpty() && !input.isBlank() && input.toIntOrNull() != null){
            // toInt cannot fail here because toIntOrNull was checked first; for example, "7" sends
            // 7, while "abc" or " " goes to the else branch.
            viewModel.checkMathOperationResult(operandsValues, input.toInt())
        }else{
            updateInputState(CredentialFieldError(
                R.string.closeaccount_text_wrongresult,
                R.drawable.bg_edit_text_error,
                R.color.colorError
            ))
        }
    }

    private fun onCancelClicked(){
        finish()
    }

    private fun handleError(failure: Failure?) {
        // The loading overlay is hidden first, so it does not stay over the screen behind the
        // toast.
        setLoading(false)
        // NetworkConnection failures show the no-connection toast; any other failure, including null, shows
        // the generic backend error.
        failure.takeIf { it is Failure.NetworkConnection }
            ?.run { Toast.makeText(applicationContext, R.string.all_toast_nointernetconnection, Toast.LENGTH_LONG).show() }
            ?: run {
                Toast.makeText(applicationContext, R.string.all_toast_unknownbackenderror, Toast.LENGTH_LONG).show()
            }
    }

    private fun logout() {
        navigator.logout(this)
    }

    @SuppressLint("SetTextI18n")
    private fun showOperands(operands: List<Int>?) {
        if (operands != null) {
            operandsValues = operands
            // The instruction text changes only for exactly two operands; for example, [3, 4]
            // shows the instructions string followed by " 3 + 4". A list of any other size is
            // still stored.
            if (operands.size == 2){
                findViewById<TextView>(ViewIds.instructions).text = getString(R.string.closeaccount_text_instructions) + " " + operands[0] + " + " + operands[1]
            }
        }

    }

    private fun updateInputState(fieldError: CredentialFieldError?) {
        // runOnUiThread runs the block at once on the UI thread and posts it there from any other
        // thread.
        runOnUiThread {
            // A null state means the input is accepted: the default background returns and the
            // error text is cleared and hidden.
            if (fieldError != null) {
                findViewById<EditText>(ViewIds.input).setBackgroundResource(fieldError.fieldDrawable)
                updateField(fieldError.text, fieldError.textColor)
            }else{
                findViewById<EditText>(ViewIds.input).setBackgroundResource(R.drawable.bg_edit_text)
                findViewById<TextView>(ViewIds.errorText).text = null
                findViewById<TextView>(ViewIds.errorText).visibility = View.GONE
            }
        }
    }

    private fun updateField(messageRef: Int, textColor: Int) {
        findViewById<TextView>(ViewIds.errorText).text = getString(messageRef)
        findViewById<TextView>(ViewIds.errorText).visibility = View.VISIBLE
        // The null check on baseContext guards only the colour change; the text and visibility are
        // set either way.
        baseContext?.let {
            findViewById<TextView>(ViewIds.errorText).setTextColor(ContextCompat.getColor(it, textColor))
        }
    }

    private fun setLoading(loading: Boolean?) {
        loading?.let {
            // For true the overlay is made visible at the start of a fade to full opacity. For
            // false it fades to transparent and is set to GONE only at the end, so it stays
            // visible while fading out. A null value does nothing.
            findViewById<FrameLayout>(ViewIds.frame).animate()
                .alpha(if (it) 1.0f else 0f)
                .withStartAction { onStartFrameLayout(it) }
                .withEndAction { onEndFrameLayout(it) }
                .setDuration(1000L)
        }
    }

    private fun onStartFrameLayout(visible: Boolean) {
        if (visible)
            findViewById<FrameLayout>(ViewIds.frame)?.visibility = View.VISIBLE
    }

    private fun onEndFrameLayout(visible: Boolean) {
        if (!visible)
            findViewById<FrameLayout>(ViewIds.frame)?.visibility = View.GONE
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(signOutReceiver)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // The system UI flags are set again each time the window regains focus, not only once
            // at creation.
            window.decorView.systemUiVisibility = systemUiFlags
        }
    }
}
