/*
 * Shows one migo's status list full screen, started through start with the migo's name and id as
 * extras. onCreate attaches observers for the view model's status, loading and failures before
 * asking it to load, so each result lands in bindMigo, animateOverlay or handleError. The close
 * button and list become visible only once a non-null status arrives. A failure shows a toast and
 * finishes the screen, and so does a local "SIGNOUT_CALL" broadcast, whose receiver is registered
 * in onCreate and unregistered in onDestroy.
 */
package es.prinevan.games.migo.presentation.status

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import es.prinevan.games.migo.R
import app.ui.styleable.ViewIds
import app.core.error.PlayerFailure as Failure
import app.ui.extensions.observe
import app.ui.extensions.observeTyped
import es.prinevan.games.migo.core.platform.BaseActivity
import es.prinevan.games.migo.core.platform.LayoutRes
import migo.model.MigoStatus
import es.prinevan.games.migo.presentation.status.adapter.StatusAdapter
import es.prinevan.games.migo.presentation.status.viewmodel.MigoStatusViewModel
import app.model.feedback.StatusCategoryItem
import javax.inject.Inject
import timber.log.Timber

@LayoutRes(R.layout.activity_migo_status)
internal class MigoStatusActivity : BaseActivity() {

    companion object {

        fun start(context: Context, migoName: String, migoId: String) {
            val intent = Intent(context, MigoStatusActivity::class.java)
            // If an instance is already in the task, it is brought to the front instead of a new
            // one being created, and then onCreate, where these extras are read, does not run
            // again.
            intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            // These keys must match the ones read in onCreate.
            intent.putExtra("migoName", migoName)
            intent.putExtra("migoId", migoId)
            context.startActivity(intent)
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: MigoStatusViewModel

    private var adapter: StatusAdapter? = null

    private val signOutReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "SIGNOUT_CALL") {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)

        // viewModelFactory must already be injected here, or the lateinit access throws.
        viewModel = ViewModelProvider(this, viewModelFactory)[MigoStatusViewModel::class.java]

        // Observers are attached before loadMigoStatus is called, so the results of that load
        // reach bindMigo, animateOverlay and handleError.
        observeTyped(viewModel.status, ::bindMigo)
        observeTyped(viewModel.loading, ::animateOverlay)
        observe(viewModel.failures, ::handleError)

        val migoId = intent.getStringExtra("migoId")

        findViewById<TextView>(ViewIds.migoNameText).text = intent.getStringExtra("migoName")

        setupRecycler()

        // Without a migoId nothing is loaded, so bindMigo is never reached from here and the
        // content views keep their layout visibility.
        if (migoId != null) {
            viewModel.loadMigoStatus(migoId)
        }

        LocalBroadcastManager.getInstance(this).registerReceiver(signOutReceiver, IntentFilter("SIGNOUT_CALL"))
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(signOutReceiver)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        if (hasFocus) {
            // The flags are set again on each focus gain rather than once in onCreate, which
            // restores them after anything that changed them while the window was unfocused.
            window.decorView.systemUiVisibility = systemUiFlags
        }
    }

    private fun setupRecycler() {
        val layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(ViewIds.statusList).layoutManager = layoutManager
        adapter = StatusAdapter(this)
        findViewById<RecyclerView>(ViewIds.statusList).adapter = adapter
    }

    private fun bindMigo(status: MigoStatus?){

        // A null status is ignored, but a non-null one with a null title throws at the !! below.
        status ?: return

        showContent()
        adapter?.updateItems(
                items = status.indicators,
                overallStatus = StatusCategoryItem(
                        title = status.title!!,
                        statusCategoryType = status.statusCategory,
                        points = status.overallStatus
                )
        )
    }

    private fun showContent() {
        findViewById<ImageView>(ViewIds.closeButton).visibility = View.VISIBLE
        findViewById<TextView>(ViewIds.migoNameText).visibility = View.VISIBLE
        findViewById<RecyclerView>(ViewIds.statusList).visibility = View.VISIBLE
        // The listener is set again on every status update, each call replacing the previous one.
        findViewById<ImageView>(ViewIds.closeButton).setOnClickListener(::onCloseClicked)
    }

    private fun onCloseClicked(view: View){
        finish()
    }

    private fun animateOverlay(visible:Boolean?){

        visible ?: return
        val alphaValue = if(visible) 1f else 0f

        // Alpha animates toward 1 or 0 over 1000 ms, and the animation starts without an explicit
        // start call. Showing sets the view VISIBLE at the start so the fade-in can be seen, and
        // hiding sets it GONE only at the end. For example, visible false fades from 1 to 0 over a
        // second and then removes the overlay from layout.
        findViewById<FrameLayout>(ViewIds.loadingOverlay).animate()
                .alpha(alphaValue)
                .withStartAction { fadeInOverlay(visible) }
                .withEndAction { fadeOutOverlay(visible)  }
                .setDuration(1000L)
    }

    /**
     * Both helpers are attached for either direction, and each acts only in its own case, so
     * showing never hides the overlay and hiding never shows it.
     */
    private fun fadeInOverlay(visible: Boolean) {
        if (visible) {
              findViewById<FrameLayout>(ViewIds.loadingOverlay)?.run {
                  visibility = View.VISIBLE
              }
        }
    }

    private fun fadeOutOverlay(visible: Boolean) {
              if (!visible) {
                  findViewById<FrameLayout>(ViewIds.loadingOverlay)?.run {
                      visibility = View.GONE
                  }
              }
    }

    /**
     * Every failure hides the overlay, shows a toast and closes the screen. NetworkConnection failures get
     * the no-connection message and all others get the generic one.
     */
    private fun handleError(failure:Failure){

        Timber.d("Error $failure")
        animateOverlay(false)

        when(failure) {
            is Failure.NetworkConnection -> Toast.makeText(applicationContext, R.string.game_text_nointernetconnection, Toast.LENGTH_LONG).show()
            else -> Toast.makeText(applicationContext, R.string.changepassword_toast_genericerror, Toast.LENGTH_LONG).show()
        }

        // The toast is built on applicationContext, so it stays on screen after this activity
        // finishes.
        finish()
    }
}
