/*
 * Single static setter that stores a ViewModelProvider.Factory in a NicknameFragment's
 * viewModelFactory field, overwriting any value already set.
 */
package es.prinevan.games.migo.presentation.initial.fragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

public final class NicknameFragmentMembersInjector {
    public static void injectViewModelFactory(NicknameFragment nicknameFragment, ViewModelProvider.Factory viewModelFactory) {
        nicknameFragment.viewModelFactory = viewModelFactory;
    }
}
