/*
 * Single static setter that assigns a Navigator directly to a BaseFragment's navigator field,
 * replacing any earlier value.
 */
package es.prinevan.games.migo.core.platform;

import dagger.MembersInjector;

import app.di.factory.Navigator;

public final class ReceiverMembersInjector {
    public static void injectNavigator(BaseFragment baseFragment, Navigator navigator) {
        baseFragment.navigator = navigator;
    }
}
