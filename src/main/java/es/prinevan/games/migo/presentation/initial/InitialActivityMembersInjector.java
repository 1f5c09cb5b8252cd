/*
 * Single static setter that writes a ViewModelProvider.Factory into an InitialActivity's
 * viewModelFactory field, replacing any earlier value.
 */
package es.prinevan.games.migo.presentation.initial;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

public final class InitialActivityMembersInjector {
    public static void injectViewModelFactory(InitialActivity initialActivity, ViewModelProvider.Factory viewModelFactory) {
        initialActivity.viewModelFactory = viewModelFactory;
    }
}
