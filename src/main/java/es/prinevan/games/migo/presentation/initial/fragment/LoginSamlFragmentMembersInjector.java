/*
 * Single static setter that stores a ViewModelProvider.Factory in a LoginSamlFragment's
 * viewModelFactory field, overwriting any value already set.
 */
package es.prinevan.games.migo.presentation.initial.fragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

public final class LoginSamlFragmentMembersInjector {
    public static void injectViewModelFactory(LoginSamlFragment loginSamlFragment, ViewModelProvider.Factory viewModelFactory) {
        loginSamlFragment.viewModelFactory = viewModelFactory;
    }
}
