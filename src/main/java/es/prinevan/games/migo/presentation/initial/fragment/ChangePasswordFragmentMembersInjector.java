package es.prinevan.games.migo.presentation.initial.fragment;

import androidx.lifecycle.s;

import dagger.MembersInjector;

/**
 * Assigns ChangePasswordFragment's view model factory directly; a null argument is stored
 * unchanged.
 */
public final class ChangePasswordFragmentMembersInjector implements MembersInjector<ChangePasswordFragment> {
    public static void injectViewModelFactory(ChangePasswordFragment changePasswordFragment, s.a viewModelFactory) {
        changePasswordFragment.viewModelFactory = viewModelFactory;
    }
}
