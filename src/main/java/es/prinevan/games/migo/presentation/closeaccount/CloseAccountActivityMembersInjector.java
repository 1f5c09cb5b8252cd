package es.prinevan.games.migo.presentation.closeaccount;

import androidx.lifecycle.s;

import dagger.MembersInjector;

/**
 * Writes CloseAccountActivity's view model factory field; a null argument is stored unchanged.
 */
public final class CloseAccountActivityMembersInjector implements MembersInjector<CloseAccountActivity> {
    public static void injectViewModelFactory(CloseAccountActivity closeAccountActivity, s.a viewModelFactory) {
        closeAccountActivity.viewModelFactory = viewModelFactory;
    }
}
