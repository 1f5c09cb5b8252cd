package es.prinevan.games.migo.presentation.status;

import androidx.lifecycle.ViewModelProvider;

/**
 * Assigns MigoStatusActivity's view model factory directly, replacing any earlier value.
 */
public final class MigoStatusActivityMembersInjector {
    public static void injectViewModelFactory(MigoStatusActivity migoStatusActivity, ViewModelProvider.Factory viewModelFactory) {
        migoStatusActivity.viewModelFactory = viewModelFactory;
    }
}
