package app.domain.usecase;

import app.data.repository.MigoRepository;
import javax.inject.Provider;

/**
 * Builds FetchStatusUseCase from a MigoRepository provider, kept unresolved until an instance is
 * requested.
 */
public final class FetchStatusUseCaseFactory implements dagger.internal.Factory<FetchStatusUseCase> {
    private final Provider<MigoRepository> provider;

    public FetchStatusUseCaseFactory(Provider<MigoRepository> provider) {
        this.provider = provider;
    }

    public static FetchStatusUseCaseFactory create(Provider<MigoRepository> provider) {
        return new FetchStatusUseCaseFactory(provider);
    }

    /**
     * A new FetchStatusUseCase is created on every call; this factory keeps no instance.
     */
    public static FetchStatusUseCase newInstance(Provider<MigoRepository> provider) {
        return new FetchStatusUseCase(provider.get());
    }

    @Override
    public FetchStatusUseCase get() {
        return newInstance(provider);
    }

}
