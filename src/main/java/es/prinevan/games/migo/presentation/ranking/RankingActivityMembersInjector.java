package es.prinevan.games.migo.presentation.ranking;

import androidx.lifecycle.ViewModelProvider;

/**
 * Assigns RankingActivity's view model factory directly, replacing any earlier value.
 */
public final class RankingActivityMembersInjector {
    public static void injectViewModelFactory(RankingActivity rankingActivity, ViewModelProvider.Factory viewModelFactory) {
        rankingActivity.viewModelFactory = viewModelFactory;
    }
}
