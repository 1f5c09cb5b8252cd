package app.di.factory;

import dagger.internal.Factory;

/**
 * Holds no state, so one shared instance serves every caller.
 */
public final class SharedInstanceFactory implements Factory<Navigator> {
    private static final SharedInstanceFactory instance = new SharedInstanceFactory();

    public static SharedInstanceFactory getInstance() { return instance; }

    public static Navigator createInstance() { return new Navigator(); }

    @Override
    public Navigator get() {
        // Every call builds a new Navigator; nothing is cached here.
        return createInstance();
    }
}
