package app.domain.usecase;

import app.data.repository.MigoRepository;
import javax.inject.Provider;

/**
 * Builds FetchListUseCase2 from a MigoRepository provider. Resolution is deferred until an instance is
 * requested.
 */
public final class FetchListUseCase2Factory implements dagger.internal.Factory<FetchListUseCase2> {
    private final Provider<MigoRepository> provider;

    public FetchListUseCase2Factory(Provider<MigoRepository> provider) {
        this.provider = provider;
    }

    public static FetchListUseCase2Factory create(Provider<MigoRepository> provider) {
        return new FetchListUseCase2Factory(provider);
    }

    /**
     * Every call resolves MigoRepository and returns a fresh FetchListUseCase2; this factory keeps no
     * instance.
     */
    public static FetchListUseCase2 newInstance(Provider<MigoRepository> provider) {
        return new FetchListUseCase2(provider.get());
    }

    @Override
    public FetchListUseCase2 get() {
        return newInstance(provider);
    }

}
