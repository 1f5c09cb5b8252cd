/*
 * Supplies ClearSessionUseCase objects on demand. get() and the static newInstance resolve the
 * stored UserRepository provider and pass the result to the use case constructor, while create
 * only wraps a provider.
 */
package app.domain.usecase;

import app.data.repository.UserRepository;
import javax.inject.Provider;

/**
 * Builds ClearSessionUseCase from a UserRepository provider. Resolution is deferred until get() runs.
 */
public final class ClearSessionUseCaseFactory implements dagger.internal.Factory<ClearSessionUseCase> {
    private final Provider<UserRepository> provider;

    public ClearSessionUseCaseFactory(Provider<UserRepository> provider) {
        this.provider = provider;
    }

    public static ClearSessionUseCaseFactory create(Provider<UserRepository> provider) {
        return new ClearSessionUseCaseFactory(provider);
    }

    public static ClearSessionUseCase newInstance(Provider<UserRepository> provider) {
        // No instance is cached, so each call returns a new use case, and an exception from
        // provider.get() propagates with nothing built.
        return new ClearSessionUseCase(provider.get());
    }

    @Override
    public ClearSessionUseCase get() {
        return newInstance(provider);
    }

}
