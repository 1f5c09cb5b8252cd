/*
 * Sets the analytics manager and the ViewModel factory on a ChangeLanguageActivity. The two static
 * methods write different fields, so either can be called alone or in any order.
 */
package es.prinevan.games.migo.presentation.language;

import androidx.lifecycle.ViewModelProvider;

import es.prinevan.games.migo.core.platform.PinpointAnalyticsManager;

/**
 * Writes both ChangeLanguageActivity fields directly, replacing any earlier value.
 */
public final class ChangeLanguageActivityMembersInjector {
    public static void injectAnalyticsManager(ChangeLanguageActivity changeLanguageActivity, PinpointAnalyticsManager analyticsManager) {
        // There is no null check, so a null argument is stored as is.
        changeLanguageActivity.analyticsManager = analyticsManager;
    }

    public static void injectViewModelFactory(ChangeLanguageActivity changeLanguageActivity, ViewModelProvider.Factory viewModelFactory) {
        changeLanguageActivity.viewModelFactory = viewModelFactory;
    }
}
