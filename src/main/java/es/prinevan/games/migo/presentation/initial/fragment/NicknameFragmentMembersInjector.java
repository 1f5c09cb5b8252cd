package es.prinevan.games.migo.presentation.initial.fragment;

import androidx.lifecycle.s;

import dagger.MembersInjector;

/**
 * Assigns NicknameFragment's view model factory directly, replacing any earlier value.
 */
public final class NicknameFragmentMembersInjector implements MembersInjector<NicknameFragment> {
    public static void injectViewModelFactory(NicknameFragment nicknameFragment, s.a viewModelFactory) {
        nicknameFragment.viewModelFactory = viewModelFactory;
    }
}
