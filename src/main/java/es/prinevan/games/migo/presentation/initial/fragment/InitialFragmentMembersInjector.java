package es.prinevan.games.migo.presentation.initial.fragment;

import androidx.lifecycle.s;

import dagger.MembersInjector;

/**
 * Assigns InitialFragment's view model factory directly, replacing any earlier value.
 */
public final class InitialFragmentMembersInjector implements MembersInjector<InitialFragment> {
    public static void injectViewModelFactory(InitialFragment initialFragment, s.a viewModelFactory) {
        initialFragment.viewModelFactory = viewModelFactory;
    }
}
