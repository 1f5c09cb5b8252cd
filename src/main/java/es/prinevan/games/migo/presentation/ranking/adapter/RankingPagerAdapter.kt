/*
 * Builds one RankingFragment page per Ranking in the list. Each page gets the shared user, migo
 * and attempt ids plus that ranking's own id, title and description as fragment arguments.
 */
package es.prinevan.games.migo.presentation.ranking.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.ranking.model.Ranking
import es.prinevan.games.migo.presentation.ranking.fragment.RankingFragment

internal class RankingPagerAdapter(
    fragmentManager: FragmentManager,
    private val userId: String?,
    private val migoId: String,
    private val attemptId: String,
    private val rankings: ArrayList<Ranking>
) : FragmentPagerAdapter(fragmentManager) {

    /**
     * Position i maps to rankings[i]. A null userId is passed through here and becomes an empty
     * string when the fragment reads its arguments.
     */
    override fun getItem(position: Int): Fragment {
        return RankingFragment.newInstance(
            userId,
            migoId,
            attemptId,
            rankings[position].id,
            rankings[position].title,
            rankings[position].description
        )
    }

    override fun getCount(): Int {
        return rankings.size
    }
}
