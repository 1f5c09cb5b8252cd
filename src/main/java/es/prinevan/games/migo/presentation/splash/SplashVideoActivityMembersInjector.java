package es.prinevan.games.migo.presentation.splash;

import androidx.lifecycle.ViewModelProvider;

/**
 * Assigns SplashVideoActivity's view model factory directly, replacing any earlier value.
 */
public final class SplashVideoActivityMembersInjector {
    public static void injectViewModelFactory(SplashVideoActivity splashVideoActivity, ViewModelProvider.Factory viewModelFactory) {
        splashVideoActivity.viewModelFactory = viewModelFactory;
    }
}
