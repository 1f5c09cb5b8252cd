package app.domain.usecase;

import app.data.repository.RemoteApi;
import javax.inject.Provider;

/**
 * Builds FetchListUseCase2 from a RemoteApi provider. Resolution is deferred until an instance is
 * requested.
 */
public final class FetchListUseCase2Factory implements dagger.internal.Factory<FetchListUseCase2> {
    private final Provider<RemoteApi> provider;

    public FetchListUseCase2Factory(Provider<RemoteApi> provider) {
        this.provider = provider;
    }

    public static FetchListUseCase2Factory create(Provider<RemoteApi> provider) {
        return new FetchListUseCase2Factory(provider);
    }

    /**
     * Every call resolves RemoteApi and returns a fresh FetchListUseCase2; this factory keeps no
     * instance.
     */
    public static FetchListUseCase2 newInstance(Provider<RemoteApi> provider) {
        return new FetchListUseCase2(provider.get());
    }

    @Override
    public FetchListUseCase2 get() {
        return newInstance(provider);
    }

}
