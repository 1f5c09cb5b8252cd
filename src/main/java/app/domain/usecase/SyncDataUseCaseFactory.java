package app.domain.usecase;

import app.data.repository.MigoRepository;
import javax.inject.Provider;

/**
 * Builds SyncDataUseCase from a MigoRepository provider. Resolution is deferred until an instance is
 * requested.
 */
public final class SyncDataUseCaseFactory implements dagger.internal.Factory<SyncDataUseCase> {
    private final Provider<MigoRepository> provider;

    public SyncDataUseCaseFactory(Provider<MigoRepository> provider) {
        this.provider = provider;
    }

    public static SyncDataUseCaseFactory create(Provider<MigoRepository> provider) {
        return new SyncDataUseCaseFactory(provider);
    }

    /**
     * Each call resolves MigoRepository again and constructs a new SyncDataUseCase; nothing is kept.
     */
    public static SyncDataUseCase newInstance(Provider<MigoRepository> provider) {
        return new SyncDataUseCase(provider.get());
    }

    @Override
    public SyncDataUseCase get() {
        return newInstance(provider);
    }

}
