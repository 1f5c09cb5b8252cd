/*
 * Shows a set of rankings as swipeable pages with a row of dot indicators, plus an overlay for
 * descriptions. start packs the Migo id, an optional attempt id and the ranking list into the
 * intent, and onCreate reads them back, wires the view model's LiveData to the screen and calls
 * setupRankings. When the view model emits a user id, showRankings builds the pager from the
 * stored rankings and adds the indicators, and page changes then recolor those indicators. While
 * the activity lives between onCreate and onDestroy, a local SIGNOUT_CALL broadcast closes it.
 */
package es.prinevan.games.migo.presentation.ranking

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager.widget.ViewPager
import es.prinevan.games.migo.R
import app.ui.styleable.ViewIds
import app.core.error.PlayerFailure as Failure
import app.ui.extensions.observeTyped
import app.ui.extensions.showToast
import es.prinevan.games.migo.core.platform.BaseActivity
import es.prinevan.games.migo.core.platform.LayoutRes
import app.ranking.model.Ranking
import es.prinevan.games.migo.presentation.ranking.adapter.RankingPagerAdapter
import es.prinevan.games.migo.presentation.ranking.viewmodel.RankingViewModel
import javax.inject.Inject

@LayoutRes(R.layout.activity_ranking)
class RankingActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: RankingViewModel

    private lateinit var migoId: String
    private lateinit var attemptId: String
    /**
     * Null until onCreate reads the intent; showRankings does nothing while it is null.
     */
    private var rankings: ArrayList<Ranking>? = null
    /**
     * Registered in onCreate and unregistered in onDestroy through LocalBroadcastManager, so it
     * only receives broadcasts sent inside this app's process.
     */
    private val signOutReceiver = SignOutReceiver()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFullscreen()

        // viewModelFactory is lateinit, so it has to be injected before this line runs or reading
        // it throws.
        viewModel = ViewModelProvider(this, viewModelFactory).get(RankingViewModel::class.java)

        with(viewModel) {
            // Each user id emitted here sets up the pager and indicators through showRankings.
            observeTyped(userIdLiveData) { showRankings(it) }
            observeTyped(loadingLiveData) { setLoadingVisible(it) }
            observeTyped(failures) { showFailure(it) }
        }

        // A missing extra becomes the literal string "null" through toString(). A null attemptId
        // from start becomes "", the pages' own value for a missing attempt.
        migoId = intent.getStringExtra("MIGO_ID_ARG").toString()
        attemptId = intent.getStringExtra("ATTEMPT_ID_ARG") ?: ""
        rankings = intent.getSerializableExtra("RANKINGS_ARG") as ArrayList<Ranking>//passed in parameters
        // Called after the extras are read, so the rankings list is already stored when this call
        // is made.
        viewModel.setupRankings()

        findViewById<ImageView>(ViewIds.backButton).apply {
            setOnClickListener {
                finish()
            }
        }

        findViewById<ImageView>(ViewIds.closeDescriptionButton).apply {
            setOnClickListener {
                // Hides the overlay the same way the touch handler below does; clearComposingText
                // drops only pending input-method text, not the description itself.
                this@RankingActivity.findViewById<FrameLayout>(ViewIds.descriptionLayout).visibility = View.GONE
                this@RankingActivity.findViewById<TextView>(ViewIds.descriptionText).clearComposingText()

            }
        }

        findViewById<FrameLayout>(ViewIds.descriptionLayout).apply {
            // Any touch on the overlay hides it and removes the scrolling movement method from the
            // text. Returning false leaves the event unconsumed.
            setOnTouchListener { _, event ->
                this@RankingActivity.findViewById<TextView>(ViewIds.descriptionText).setMovementMethod(null)
                this@RankingActivity.findViewById<TextView>(ViewIds.descriptionText).clearComposingText()
                this@RankingActivity.findViewById<FrameLayout>(ViewIds.descriptionLayout).visibility = View.GONE
                false
            }
        }

        LocalBroadcastManager.getInstance(this)
            .registerReceiver(signOutReceiver, IntentFilter("SIGNOUT_CALL"))
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(signOutReceiver)
    }

    /**
     * Back finishes the activity directly instead of running the default back handling.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // Reapplies the flags each time the window regains focus, so the fullscreen state set
            // in onCreate is restored.
            window.decorView.systemUiVisibility = this.systemUiFlags
        }
    }

    /**
     * Public, so code outside this activity can open the overlay. The movement method is set again
     * because the touch handler removes it, and scrolling to 0,0 keeps a new description from
     * opening at the previous one's scroll offset.
     */
    fun showDescription(description: String) {
        findViewById<TextView>(ViewIds.descriptionText).movementMethod = ScrollingMovementMethod()
        findViewById<TextView>(ViewIds.descriptionText).text = description
        findViewById<TextView>(ViewIds.descriptionText).scrollTo(0, 0)
        findViewById<FrameLayout>(ViewIds.descriptionLayout).visibility = View.VISIBLE
    }

    private fun showFailure(failure: Failure) {
        setLoadingVisible(false)
        // Only NetworkConnection failures get the no-connection text. Every other failure shows the generic
        // backend error.
        val message = if (failure is Failure.NetworkConnection) {
            R.string.game_text_nointernetconnection
        } else {
            R.string.all_toast_unknownbackenderror
        }
        showToast(this, message)
    }

    /**
     * A null value counts as hidden, because only true shows the loading layout.
     */
    private fun setLoadingVisible(visible: Boolean?) {
        if (visible == true) {
            findViewById<FrameLayout>(ViewIds.loadingLayout).visibility = View.VISIBLE
        } else {
            findViewById<FrameLayout>(ViewIds.loadingLayout).visibility = View.GONE
        }
    }

    private fun showRankings(userId: String) {
        rankings?.let { rankings ->
            addPageIndicators(rankings.size)
            // The indicator count comes from rankings.size, and the same list goes to the adapter
            // together with the user, Migo and attempt ids.
            findViewById<ViewPager>(ViewIds.rankingsPager).adapter =
                RankingPagerAdapter(supportFragmentManager, userId, migoId, attemptId, rankings)
            findViewById<ViewPager>(ViewIds.rankingsPager).addOnPageChangeListener(object :
                ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) = Unit

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // position is the zero-based page index, which updateIndicators compares with each
                // child index in the indicators layout.
                override fun onPageSelected(position: Int) {
                    updateIndicators(position)
                }

            })
        }
    }

    private fun addPageIndicators(tabCount: Int) {

        // Local variables
        var tabNumber = 0

        // Add indicators
        // One indicator per ranking, so 4 rankings give 4; 0 or 1 ranking give none.
        // The guard stops the do-while from running once anyway.
        if (tabCount > 1) {
            do {
                val indicator = ImageView(this)
                tabNumber++

                val indicatorSize = resources.getDimensionPixelSize(R.dimen.space_default)
                // Each dot is a space_default square with space_small margins on the left and
                // right, and every dot starts with the unselected drawable until a page is
                // selected.
                val viewLayoutParams = RelativeLayout.LayoutParams(
                    indicatorSize,
                    indicatorSize
                )
                val indicatorMargin = resources.getDimensionPixelSize(R.dimen.space_small)
                viewLayoutParams.setMargins(
                    indicatorMargin,
                    0,
                    indicatorMargin,
                    0
                )

                indicator.layoutParams = viewLayoutParams
                indicator.adjustViewBounds = true
                indicator.setBackgroundResource(R.drawable.indicator_unselected)

                findViewById<LinearLayout>(ViewIds.indicatorsLayout).addView(indicator)
            } while (tabNumber < tabCount)
        }
    }

    private fun updateIndicators(tabSelected: Int) {
        // Local variables
        val indicatorsCount = findViewById<LinearLayout>(ViewIds.indicatorsLayout).childCount

        if (indicatorsCount > 0) {
            var indicatorNumber = 0
            // For example, with 3 indicators and tabSelected 1, child 1 gets the selected drawable
            // and children 0 and 2 get the unselected one.
            do {
                val indicator = findViewById<LinearLayout>(ViewIds.indicatorsLayout).getChildAt(indicatorNumber)
                indicator.setBackgroundResource(
                    when (indicatorNumber == tabSelected) {
                        true -> R.drawable.indicator_selected
                        false -> R.drawable.indicator_unselected
                    }
                )
                indicatorNumber++
            } while (indicatorNumber < indicatorsCount)
        }
    }

    private inner class SignOutReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The action is checked even though the filter passed at registration already limits
            // the receiver to this action.
            if (intent.action == "SIGNOUT_CALL") {
                finish()
            }
        }
    }

    companion object {
        /**
         * Puts the three values under the same keys that onCreate reads. The list is written as a
         * Serializable extra, so its Ranking elements are serialized along with it.
         */
        fun start(
            context: Context,
            migoId: String,
            attemptId: String?,
            rankings: ArrayList<Ranking>
        ) {
            val intent = Intent(context, RankingActivity::class.java)
            intent.putExtra("MIGO_ID_ARG", migoId)
            intent.putExtra("ATTEMPT_ID_ARG", attemptId)
            intent.putExtra("RANKINGS_ARG", rankings)
            context.startActivity(intent)
        }
    }
}
