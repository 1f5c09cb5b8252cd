/*
 * Supplies a fragment pager with one OnboardingFragment per Onboarding entry, in list order, so
 * the page count always equals the list size and only the final page is marked as last.
 */
package es.prinevan.games.migo.presentation.game.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.domain.result.Onboarding
import es.prinevan.games.migo.presentation.game.challenge.OnboardingFragment

class OnboardingPagerAdapter(fm: FragmentManager, private val list: List<Onboarding>) :
    FragmentPagerAdapter(fm) {

    /**
     * An out-of-range position makes list[position] throw instead of returning a fragment.
     */
    override fun getItem(position: Int): Fragment {
        // Only the final page gets isLast true, e.g. position 2 of 3 items.
        val isLast = list.size - 1 == position
        return OnboardingFragment.newInstance(list[position],isLast)
    }

    /**
     * An empty list gives zero pages.
     */
    override fun getCount() = list.size
}
