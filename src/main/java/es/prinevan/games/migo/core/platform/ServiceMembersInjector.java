/*
 * Single static setter that assigns a Navigator directly to a BaseActivity's navigator field,
 * overwriting any earlier value.
 */
package es.prinevan.games.migo.core.platform;

import dagger.MembersInjector;

import app.di.factory.Navigator;

public final class ServiceMembersInjector {
    public static void injectNavigator(BaseActivity baseActivity, Navigator navigator) {
        baseActivity.navigator = navigator;
    }
}
