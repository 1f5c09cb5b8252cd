/*
 * Single static setter that writes a ViewModelProvider.Factory into an InitialFragment's
 * viewModelFactory field, replacing any earlier value.
 */
package es.prinevan.games.migo.presentation.initial.fragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

public final class InitialFragmentMembersInjector {
    public static void injectViewModelFactory(InitialFragment initialFragment, ViewModelProvider.Factory viewModelFactory) {
        initialFragment.viewModelFactory = viewModelFactory;
    }
}
