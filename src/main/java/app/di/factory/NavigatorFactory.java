/*
 * Dagger factory for Navigator: getInstance hands out one shared factory, yet get() calls
 * createInstance and so returns a new Navigator every time.
 */
package app.di.factory;

import dagger.internal.Factory;

public final class NavigatorFactory implements Factory<Navigator> {
    private static final NavigatorFactory instance = new NavigatorFactory();

    public static NavigatorFactory getInstance() { return instance; }

    public static Navigator createInstance() { return new Navigator(); }

    @Override
    public Navigator get() {
        return createInstance();
    }
}
