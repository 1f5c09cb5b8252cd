package es.prinevan.games.migo.presentation.initial.fragment;

import androidx.lifecycle.s;

import dagger.MembersInjector;

/**
 * Assigns LoginSamlFragment's view model factory directly, replacing any earlier value.
 */
public final class LoginSamlFragmentMembersInjector implements MembersInjector<LoginSamlFragment> {
    public static void injectViewModelFactory(LoginSamlFragment loginSamlFragment, s.a viewModelFactory) {
        loginSamlFragment.viewModelFactory = viewModelFactory;
    }
}
