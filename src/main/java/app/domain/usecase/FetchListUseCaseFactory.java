package app.domain.usecase;

import app.data.repository.MigoRepository;
import javax.inject.Provider;

/**
 * Builds FetchListUseCase from a MigoRepository provider held unresolved until an instance is
 * requested.
 */
public final class FetchListUseCaseFactory implements dagger.internal.Factory<FetchListUseCase> {
    private final Provider<MigoRepository> provider;

    public FetchListUseCaseFactory(Provider<MigoRepository> provider) {
        this.provider = provider;
    }

    public static FetchListUseCaseFactory create(Provider<MigoRepository> provider) {
        return new FetchListUseCaseFactory(provider);
    }

    /**
     * Each call resolves MigoRepository again and returns a new FetchListUseCase; nothing is cached.
     */
    public static FetchListUseCase newInstance(Provider<MigoRepository> provider) {
        return new FetchListUseCase(provider.get());
    }

    @Override
    public FetchListUseCase get() {
        return newInstance(provider);
    }

}
