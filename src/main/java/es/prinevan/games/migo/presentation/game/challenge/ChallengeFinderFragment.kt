/*
 * Lets the player search a Migo's proactive challenges and pick one to send. The Migo id and the
 * full challenge list arrive as fragment arguments. Typing three or more characters asks
 * ChallengeFinderViewModel to filter the full list, and its matches results feed the adapter.
 * Picking a challenge locks the screen, dims the other shown challenges and sends the choice
 * through the ViewModel. Success closes the finder through GameActivity; a failure hides the
 * loading overlay, unlocks the screen and restores normal emphasis. The isLocked flag and the
 * filteredChallenges list carry the state between these steps.
 */
package es.prinevan.games.migo.presentation.game.challenge

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import es.prinevan.games.migo.R
import app.ui.styleable.ViewIds
import es.prinevan.games.migo.core.customview.BubbleView
import app.core.error.PlayerFailure
import app.ui.extensions.observeTyped
import app.ui.extensions.showToast
import es.prinevan.games.migo.core.platform.BaseFragment
import es.prinevan.games.migo.core.platform.LayoutRes
import app.domain.request.ProactiveChallengesDto
import app.domain.result.Emphasis
import app.model.challenge.ProactiveChallenge
import es.prinevan.games.migo.presentation.game.GameActivity
import es.prinevan.games.migo.presentation.game.adapter.FilterAdapter
import es.prinevan.games.migo.presentation.game.viewmodel.ChallengeFinderViewModel
import app.ui.text.OnTextChangedWatcher
import javax.inject.Inject

/**
 * ChallengeFinderFragment is responsible for managing the process of filtering and selecting challenges.
 * It communicates with the `ChallengeFinderViewModel` to update the UI based on changes in data and
 * handle user interactions such as searching for challenges and selecting one.
 */
@LayoutRes(R.layout.fragment_challenge_finder)
class ChallengeFinderFragment : BaseFragment() {

    // Creates the fragment with the Migo id and the challenges as arguments
    companion object {
        /**
         * The argument keys written here must match the ones onViewCreated reads back.
         */
        fun newInstance(migoId: String, proactiveChallengesDto: ProactiveChallengesDto) = ChallengeFinderFragment().apply {
            arguments = Bundle().apply {
                putString("migo_id", migoId)
                putSerializable("proactive_challenge_key", proactiveChallengesDto)
            }
        }
    }

    override fun isImmersiveEnabled(): Boolean = false

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: ChallengeFinderViewModel
    private lateinit var smoothScroller: RecyclerView.SmoothScroller
    private var adapter: FilterAdapter? = null
    /**
     * Set while a chosen challenge is being sent, so further taps are ignored. It is cleared on
     * failure and in onPause.
     */
    private var isLocked = false
    private lateinit var migoId: String
    /**
     * Id of the last chosen challenge; updateSelectionState keeps this one at its current emphasis
     * while dimming the rest.
     */
    private lateinit var selectedId: String
    private lateinit var filterTextWatcher: OnTextChangedWatcher
    private var challenges: List<ProactiveChallenge> = mutableListOf()
    /**
     * The list currently handed to the adapter; selection-state changes are applied to these
     * items.
     */
    private var filteredChallenges: MutableList<ProactiveChallenge> = mutableListOf()

    private fun hideKeyboard(context: Context, editText: View) {
        val inputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(editText.windowToken, 0)
    }

    private fun selectChallenge(challenge: ProactiveChallenge) {
        // A tap is ignored while a previous choice is still locked in.
        if (!isLocked) {
            // The overlay is shown at once here, without waiting for the animated setLoading call.
            requireView().findViewById<FrameLayout>(ViewIds.loadingOverlay).visibility = View.VISIBLE
            selectedId = challenge.id
            viewModel.sendProactiveChallenge(migoId, challenge.id)
            updateSelectionState(true)
        }
    }

    private fun loadChallenges(dto: ProactiveChallengesDto) {
        // Both fields hold the same challenge objects, so status changes made through
        // filteredChallenges are also seen through challenges.
        challenges = dto.proactiveChallengeList
        filteredChallenges = dto.proactiveChallengeList.toMutableList()
    }

    private fun setupRecyclerView() = with(requireView()) {
        findViewById<RecyclerView>(ViewIds.challengeList).layoutManager =
            LinearLayoutManager(this@ChallengeFinderFragment.context)

        // Searches shorter than three characters do not query the ViewModel. For example, "ab"
        // empties the shown list, while "abc" filters the full challenges list. The result returns
        // through the matches observer.
        filterTextWatcher = OnTextChangedWatcher {
            if (requireView().findViewById<EditText>(ViewIds.searchInput).text.length >= 3) {
                viewModel.filterChallenges(requireView().findViewById<EditText>(ViewIds.searchInput).text.toString(), challenges)
            } else {
                updateChallenges(mutableListOf())
            }
        }

        // The adapter receives the watcher and uses selectChallenge as its callback when an item
        // is chosen.
        adapter = FilterAdapter(this@ChallengeFinderFragment.context!!, filterTextWatcher, ::selectChallenge)

        findViewById<RecyclerView>(ViewIds.challengeList).adapter = adapter
    }

    private fun showError(failure: PlayerFailure) {
        // Clears the overlay and the lock so the player can choose again after a failed send.
        setLoading(false)
        updateSelectionState(false)
        when (failure) {
            is PlayerFailure.NetworkConnection -> showToast(R.string.all_toast_nointernetconnection)
            else -> showToast(R.string.all_toast_unknownbackenderror)
        }
    }

    private fun setLoading(loading: Boolean?) {
        // A null loading value is ignored.
        loading?.let {
            val alpha = if (it) 1.0f else 0.0f
            requireView().findViewById<FrameLayout>(ViewIds.loadingOverlay).animate()
                .alpha(alpha)
                .withStartAction {
                    view?.findViewById<FrameLayout>(ViewIds.loadingOverlay)?.apply {
                        if (it) visibility = View.VISIBLE
                    }
                }
                .withEndAction {
                    view?.findViewById<FrameLayout>(ViewIds.loadingOverlay)?.apply {
                        if (!it) visibility = View.GONE
                    }
                }
                .setDuration(1000L)
        }
    }

    private fun updateChallenges(list: List<ProactiveChallenge>?) {
        // The list is stored as the current filtered list, so a later selection-state change dims
        // or restores the items that are on screen.
        filteredChallenges = list as MutableList<ProactiveChallenge>
        adapter?.updateChallenges(list)
    }

    private fun updateSelectionState(selected: Boolean) {
        var i = 0

        // The search input is enabled or disabled only inside the apply block, so it changes only
        // when the bubble view is found.
        if (selected) {
            isLocked = true
            view?.findViewById<BubbleView>(ViewIds.bubbleView)?.apply {
                setBubbleAlpha(100)
                bubbleType = BubbleView.BubbleType.TRANSPARENT
                requireView().findViewById<EditText>(ViewIds.searchInput).isEnabled = false
            }
            // The index i moves in step with the loop, so filteredChallenges[i] is the same item
            // as challenge.
            for (challenge in filteredChallenges) {
                if (challenge.id != selectedId) {
                    filteredChallenges[i].status = Emphasis.TRANSPARENT
                }
                i++
            }
        } else {
            isLocked = false
            view?.findViewById<BubbleView>(ViewIds.bubbleView)?.apply {
                setBubbleAlpha(255)
                bubbleType = BubbleView.BubbleType.HUMAN
                requireView().findViewById<EditText>(ViewIds.searchInput).isEnabled = true
            }
            for (challenge in filteredChallenges) {
                filteredChallenges[i].status = Emphasis.NORMAL
                i++
            }
        }
        // The adapter is refreshed with the changed statuses after either branch.
        adapter?.updateChallenges(filteredChallenges)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Initialize the ViewModel
        viewModel = ViewModelProvider(this, viewModelFactory)[ChallengeFinderViewModel::class.java]

        with(viewModel) {
            // This observer needs the host to be a GameActivity; the cast fails otherwise.
            observeTyped(challengeSent) {
                (this@ChallengeFinderFragment.context as GameActivity).closeChallengeFinder()
            }
            observeTyped(matches, ::updateChallenges)
            observeTyped(loading, ::setLoading)
            observeTyped(failures, ::showError)
        }

        // Retrieve the arguments regarding the Migo and Challenges
        migoId = arguments!!.getString("migo_id") as String
        val proactiveChallengesDto = arguments!!.getSerializable("proactive_challenge_key") as ProactiveChallengesDto

        // Scroller that snaps items to the top of the list
        smoothScroller = object : LinearSmoothScroller(context) {
            override fun getVerticalSnapPreference(): Int = LinearSmoothScroller.SNAP_TO_START
        }

        // Set up the RecyclerView and the search filter
        setupRecyclerView()

        // Load the initial list of challenges (full by default)
        loadChallenges(proactiveChallengesDto)

        // Set up the click listener for dismissing the fragment
        requireView().findViewById<ImageView>(ViewIds.closeButton).setOnClickListener {
            (context as GameActivity).closeChallengeFinder()
        }

        // Set up the touch listener for hiding the keyboard
        requireView().findViewById<ConstraintLayout>(ViewIds.rootLayout).setOnTouchListener { _, _ ->
            hideKeyboard(context!!, view)
            applySystemUiFlags()
            // Returning false leaves the touch unconsumed, so the normal handling of the event
            // still runs.
            false
        }

        requireView().findViewById<RecyclerView>(ViewIds.challengeList).setOnTouchListener { _, _ ->
            hideKeyboard(context!!, view)
            applySystemUiFlags()
            // Returning false here also lets the list keep its own scrolling and item clicks.
            false
        }
    }

    override fun onPause() {
        super.onPause()
        // The lock is cleared on pause, but the challenges keep their current emphasis.
        isLocked = false
        applySystemUiFlags()
    }
}
