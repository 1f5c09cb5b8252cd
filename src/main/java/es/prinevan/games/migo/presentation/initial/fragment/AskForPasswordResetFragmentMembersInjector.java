/*
 * Single static setter that stores a ViewModelProvider.Factory in an AskForPasswordResetFragment's
 * viewModelFactory field, overwriting any value already set.
 */
package es.prinevan.games.migo.presentation.initial.fragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

public final class AskForPasswordResetFragmentMembersInjector {
    public static void injectViewModelFactory(AskForPasswordResetFragment askForPasswordResetFragment, ViewModelProvider.Factory viewModelFactory) {
        askForPasswordResetFragment.viewModelFactory = viewModelFactory;
    }
}
