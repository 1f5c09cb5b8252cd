/*
 * Single static setter that stores a ViewModelProvider.Factory in a CloseAccountActivity's
 * viewModelFactory field, with no check on the value passed.
 */
package es.prinevan.games.migo.presentation.closeaccount;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

public final class CloseAccountActivityMembersInjector {
    public static void injectViewModelFactory(CloseAccountActivity closeAccountActivity, ViewModelProvider.Factory viewModelFactory) {
        closeAccountActivity.viewModelFactory = viewModelFactory;
    }
}
