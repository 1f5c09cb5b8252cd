package es.prinevan.games.migo.presentation.settings;

import androidx.lifecycle.ViewModelProvider;

/**
 * Assigns SettingsActivity's view model factory directly, replacing any earlier value.
 */
public final class SettingsActivityMembersInjector {
    public static void injectViewModelFactory(SettingsActivity settingsActivity, ViewModelProvider.Factory viewModelFactory) {
        settingsActivity.viewModelFactory = viewModelFactory;
    }
}
