package es.prinevan.games.migo.presentation.ranking.fragment;

import androidx.lifecycle.ViewModelProvider;

/**
 * Assigns RankingFragment's view model factory directly, replacing any earlier value.
 */
public final class RankingFragmentMembersInjector {
    public static void injectViewModelFactory(RankingFragment rankingFragment, ViewModelProvider.Factory viewModelFactory) {
        rankingFragment.viewModelFactory = viewModelFactory;
    }
}
