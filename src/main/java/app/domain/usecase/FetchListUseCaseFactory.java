package app.domain.usecase;

import app.data.repository.RemoteApi;
import javax.inject.Provider;

/**
 * Builds FetchListUseCase from a RemoteApi provider held unresolved until an instance is
 * requested.
 */
public final class FetchListUseCaseFactory implements dagger.internal.Factory<FetchListUseCase> {
    private final Provider<RemoteApi> provider;

    public FetchListUseCaseFactory(Provider<RemoteApi> provider) {
        this.provider = provider;
    }

    public static FetchListUseCaseFactory create(Provider<RemoteApi> provider) {
        return new FetchListUseCaseFactory(provider);
    }

    /**
     * Each call resolves RemoteApi again and returns a new FetchListUseCase; nothing is cached.
     */
    public static FetchListUseCase newInstance(Provider<RemoteApi> provider) {
        return new FetchListUseCase(provider.get());
    }

    @Override
    public FetchListUseCase get() {
        return newInstance(provider);
    }

}
