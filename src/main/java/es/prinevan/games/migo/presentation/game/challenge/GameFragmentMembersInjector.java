/*
 * Single static setter that stores a ViewModelProvider.Factory in a ChallengeFinderFragment's
 * viewModelFactory field, overwriting whatever was there.
 */
package es.prinevan.games.migo.presentation.game.challenge;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

public final class GameFragmentMembersInjector {
    public static void injectViewModelFactory(ChallengeFinderFragment challengeFinderFragment, ViewModelProvider.Factory viewModelFactory) {
        challengeFinderFragment.viewModelFactory = viewModelFactory;
    }
}
