package es.prinevan.games.migo.presentation.game.challenge;

import androidx.lifecycle.s;

import dagger.MembersInjector;

/**
 * Targets ChallengeFinderFragment, assigning its view model factory with no null check.
 */
public final class GameFragmentMembersInjector implements MembersInjector<ChallengeFinderFragment> {
    public static void injectViewModelFactory(ChallengeFinderFragment challengeFinderFragment, s.a viewModelFactory) {
        challengeFinderFragment.viewModelFactory = viewModelFactory;
    }
}
