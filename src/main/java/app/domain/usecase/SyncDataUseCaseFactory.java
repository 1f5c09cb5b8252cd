package app.domain.usecase;

import app.data.repository.RemoteApi;
import javax.inject.Provider;

/**
 * Builds SyncDataUseCase from a RemoteApi provider. Resolution is deferred until an instance is
 * requested.
 */
public final class SyncDataUseCaseFactory implements dagger.internal.Factory<SyncDataUseCase> {
    private final Provider<RemoteApi> provider;

    public SyncDataUseCaseFactory(Provider<RemoteApi> provider) {
        this.provider = provider;
    }

    public static SyncDataUseCaseFactory create(Provider<RemoteApi> provider) {
        return new SyncDataUseCaseFactory(provider);
    }

    /**
     * Each call resolves RemoteApi again and constructs a new SyncDataUseCase; nothing is kept.
     */
    public static SyncDataUseCase newInstance(Provider<RemoteApi> provider) {
        return new SyncDataUseCase(provider.get());
    }

    @Override
    public SyncDataUseCase get() {
        return newInstance(provider);
    }

}
