/*
 * Single static setter that stores a ViewModelProvider.Factory in a ChangePasswordFragment's
 * viewModelFactory field, overwriting any value already set.
 */
package es.prinevan.games.migo.presentation.initial.fragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

public final class ChangePasswordFragmentMembersInjector {
    public static void injectViewModelFactory(ChangePasswordFragment changePasswordFragment, ViewModelProvider.Factory viewModelFactory) {
        changePasswordFragment.viewModelFactory = viewModelFactory;
    }
}
