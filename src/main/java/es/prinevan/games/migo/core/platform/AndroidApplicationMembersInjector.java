/*
 * Static setters that each write one dependency straight into an AndroidApplication field: a
 * PinpointAnalyticsManager into analyticsManager, a Navigator into navigator and a SignOutUseCase
 * into signOutUseCase. The three calls are independent, and any call order gives the same result.
 */
package es.prinevan.games.migo.core.platform;

import dagger.MembersInjector;

import app.di.factory.Navigator;
import app.domain.usecase.SignOutUseCase;

public final class AndroidApplicationMembersInjector {
    public static void injectAnalyticsManager(AndroidApplication androidApplication, PinpointAnalyticsManager pinpointAnalyticsManager) {
        androidApplication.analyticsManager = pinpointAnalyticsManager;
    }

    public static void injectNavigator(AndroidApplication androidApplication, Navigator navigator) {
        androidApplication.navigator = navigator;
    }

    public static void injectSignOutUseCase(AndroidApplication androidApplication, SignOutUseCase signOutUseCase) {
        androidApplication.signOutUseCase = signOutUseCase;
    }
}
