/*
 * Shows one ranking page. It reads its ids, title and description from the arguments built by
 * newInstance, fills a title chip and lists the entries through a RankingAdapter. Data arrives
 * from RankingFragmentViewModel through three observed LiveData streams, for the ranking, the
 * loading flag and failures. A cached ranking is shown at once; otherwise a load is requested. On
 * failure the content is hidden and a tappable error text appears, and tapping it repeats the
 * load, while tapping the title chip asks the hosting RankingActivity to show the description.
 */
package es.prinevan.games.migo.presentation.ranking.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.styleable.ViewIds
import app.core.error.PlayerFailure
import app.ui.extensions.observeTyped
import app.domain.request.RankingResponseDto
import com.google.android.material.chip.Chip
import es.prinevan.games.migo.R
import es.prinevan.games.migo.core.customview.CirclesLineView
import es.prinevan.games.migo.core.platform.BaseFragment
import es.prinevan.games.migo.core.platform.LayoutRes
import es.prinevan.games.migo.presentation.ranking.RankingActivity
import es.prinevan.games.migo.presentation.ranking.adapter.RankingAdapter
import es.prinevan.games.migo.presentation.ranking.viewmodel.RankingFragmentViewModel
import java.util.Locale
import javax.inject.Inject

@LayoutRes(R.layout.fragment_ranking)
internal class RankingFragment : BaseFragment() {

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: RankingFragmentViewModel
    private var adapter: RankingAdapter? = null
    private lateinit var userId: String
    private lateinit var migoId: String
    private lateinit var attemptId: String
    private lateinit var rankingId: String

    companion object Factory {
        private const val USER_ID_ARG = "USER_ID_ARG"
        private const val MIGO_ID_ARG = "MIGO_ID_ARG"
        private const val ATTEMPT_ID_ARG = "ATTEMPT_ID_ARG"
        private const val RANKING_ID_ARG = "RANKING_ID_ARG"
        private const val TITLE_ARG = "TITLE_ARG"
        private const val DESCRIPTION_ARG = "DESCRIPTION_ARG"

        /**
         * Stores all six values in the arguments bundle, so they are kept with the fragment and
         * read back in onViewCreated under the same keys.
         */
        fun newInstance(
            userId: String?,
            migoId: String,
            attemptId: String,
            rankingId: String,
            title: String,
            description: String
        ): RankingFragment {
            val fragment = RankingFragment()
            val args = Bundle()
            args.putString(USER_ID_ARG, userId)
            args.putString(MIGO_ID_ARG, migoId)
            args.putString(ATTEMPT_ID_ARG, attemptId)
            args.putString(RANKING_ID_ARG, rankingId)
            args.putString(TITLE_ARG, title)
            args.putString(DESCRIPTION_ARG, description)
            fragment.arguments = args
            return fragment
        }
    }

    override fun isImmersiveEnabled() = false

    @SuppressLint("DefaultLocale")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to this fragment, so each pager page has its own view model and
        // its own cached currentRanking.
        viewModel =
            ViewModelProvider(this, viewModelFactory).get(RankingFragmentViewModel::class.java)
        /* Bind viewModel */
        observeTyped(viewModel.rankingLiveData, ::showSummary)
        observeTyped(viewModel.loadingLiveData, ::setLoading)
        observeTyped(viewModel.errorLiveData, ::showError)

        // Bundle.getString with a default returns that default when the key is missing or holds
        // null, so a null userId from the pager arrives here as an empty string.
        userId = arguments?.getString(USER_ID_ARG, "") as String
        migoId = arguments?.getString(MIGO_ID_ARG, "") as String
        attemptId = arguments?.getString(ATTEMPT_ID_ARG, "") as String
        rankingId = arguments?.getString(RANKING_ID_ARG, "") as String
        val title = arguments?.getString(TITLE_ARG, "") as String
        val description = arguments?.getString(DESCRIPTION_ARG, "") as String
        (this.view?.findViewById<View>(ViewIds.titleChip) as Chip).text =
            title.uppercase(Locale.getDefault())

        // This must run before the cached ranking is shown below, because showSummary hands its
        // items to the adapter created here and skips that step while the adapter is null.
        setupRecycler()
        setContentVisible(true)

        /* Show the cached ranking if there is one, else load it */
        viewModel
            .currentRanking
            .also {
                // The loaded result reaches showSummary through the rankingLiveData observer
                // registered above.
                if (it == null) viewModel.getRanking(migoId, attemptId, rankingId)
                else showSummary(it)
            }

        (this.view?.findViewById<View>(ViewIds.titleChip) as Chip).setOnClickListener {
            onDescriptionClicked(description)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The next onViewCreated builds a fresh adapter in setupRecycler, and until then
        // adapter?.updateData in showSummary does nothing.
        adapter = null
    }

    private fun setContentVisible(visible: Boolean) {
        val visibility = if (visible) View.VISIBLE else View.GONE
        (view?.findViewById<View>(ViewIds.totalPlayersText) as TextView).visibility = visibility
        (view?.findViewById<View>(ViewIds.circlesLine) as CirclesLineView).visibility = visibility
        (view?.findViewById<View>(ViewIds.rankingRecycler) as RecyclerView).visibility = visibility
    }

    /**
     * Requires the host activity to be a RankingActivity, since it is cast directly.
     */
    private fun onDescriptionClicked(description: String) {
        (activity as RankingActivity).showDescription(description)
    }

    @SuppressLint("SetTextI18n")
    private fun showSummary(summary: RankingResponseDto?) {
        // A null summary leaves the current header and rows in place. Otherwise the header is the
        // ranking_text_totalplayers string, a space and the count, so 42 players gives that string
        // followed by " 42".
        if (summary == null) return
        (view?.findViewById<View>(ViewIds.totalPlayersText) as TextView).text =
            getString(R.string.ranking_text_totalplayers) + " " + summary.totalPlayers

        // The adapter replaces its whole list with summary.items and redraws every row.
        adapter?.updateData(userId, summary.items)
    }

    private fun setupRecycler() {
        (view?.findViewById<View>(ViewIds.rankingRecycler) as RecyclerView).layoutManager =
            LinearLayoutManager(context)
        // This is null when the fragment has no context, in which case the recycler gets no
        // adapter and showSummary updates only the header.
        adapter = context?.let { RankingAdapter(it) }
        (view?.findViewById<View>(ViewIds.rankingRecycler) as RecyclerView).adapter = adapter
    }

    /**
     * Ends the loading state and swaps the content for the error text, which then acts as the
     * retry button.
     */
    private fun showError(error: PlayerFailure?) {
        /* Hide loading */
        setLoading(false)

        // Only NetworkConnection failures show the no-connection text. Every other failure, including null,
        // shows the generic error.
        val errorText = when (error) {
            is PlayerFailure.NetworkConnection -> getText(R.string.game_text_nointernetconnection)
            is PlayerFailure.Drm -> getText(R.string.game_text_genericerror)
            is PlayerFailure.Source -> getText(R.string.game_text_genericerror)
            else -> getText(R.string.game_text_genericerror)
        }

        (view?.findViewById<View>(ViewIds.errorText) as TextView).text = errorText
        (view?.findViewById<View>(ViewIds.errorText) as TextView).visibility = View.VISIBLE

        // The content stays hidden until onRetryClicked shows it again.
        setContentVisible(false)
        (view?.findViewById<View>(ViewIds.errorText) as TextView).setOnClickListener {
            onRetryClicked()
        }
    }

    private fun onRetryClicked() {
        // Requests a new load, then hides the error and restores the content, while the result or
        // a new failure comes back through the observers.
        viewModel.getRanking(migoId, attemptId, rankingId)
        (view?.findViewById<View>(ViewIds.errorText) as TextView).visibility = View.GONE
        setContentVisible(true)
    }

    /**
     * A null value leaves the loading overlay unchanged; true shows it and false hides it.
     */
    private fun setLoading(loading: Boolean?) {
        loading?.also {
            (view?.findViewById<View>(ViewIds.loadingLayout) as FrameLayout).visibility =
                if (it) View.VISIBLE else View.GONE
        }
    }
}
