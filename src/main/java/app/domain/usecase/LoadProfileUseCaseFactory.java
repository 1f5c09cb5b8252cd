/*
 * Supplies LoadProfileUseCase objects on demand. get() hands the stored MigoRepository provider to
 * the static newInstance, which resolves it and constructs the use case, while create and the
 * constructor only store it.
 */
package app.domain.usecase;

import app.data.repository.MigoRepository;
import javax.inject.Provider;

/**
 * Builds LoadProfileUseCase from a MigoRepository provider. A null provider only fails when get() runs.
 */
public final class LoadProfileUseCaseFactory implements dagger.internal.Factory<LoadProfileUseCase> {
    private final Provider<MigoRepository> provider;

    public LoadProfileUseCaseFactory(Provider<MigoRepository> provider) {
        this.provider = provider;
    }

    public static LoadProfileUseCaseFactory create(Provider<MigoRepository> provider) {
        return new LoadProfileUseCaseFactory(provider);
    }

    public static LoadProfileUseCase newInstance(Provider<MigoRepository> provider) {
        // Calling this twice gives two separate use cases, each holding whatever MigoRepository
        // the provider returned at that moment.
        return new LoadProfileUseCase(provider.get());
    }

    @Override
    public LoadProfileUseCase get() {
        return newInstance(provider);
    }

}
