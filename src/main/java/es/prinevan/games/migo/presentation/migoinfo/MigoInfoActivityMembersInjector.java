package es.prinevan.games.migo.presentation.migoinfo;

import androidx.lifecycle.ViewModelProvider;

/**
 * Assigns MigoInfoActivity's view model factory directly, replacing any earlier value.
 */
public final class MigoInfoActivityMembersInjector {
    public static void injectViewModelFactory(MigoInfoActivity migoInfoActivity, ViewModelProvider.Factory viewModelFactory) {
        migoInfoActivity.viewModelFactory = viewModelFactory;
    }
}
