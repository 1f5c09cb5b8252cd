package es.prinevan.games.migo.presentation.initial;

import androidx.lifecycle.s;

import dagger.MembersInjector;

/**
 * Assigns InitialActivity's view model factory directly; null passes through unchecked.
 */
public final class InitialActivityMembersInjector implements MembersInjector<InitialActivity> {
    public static void injectViewModelFactory(InitialActivity initialActivity, s.a viewModelFactory) {
        initialActivity.viewModelFactory = viewModelFactory;
    }
}
