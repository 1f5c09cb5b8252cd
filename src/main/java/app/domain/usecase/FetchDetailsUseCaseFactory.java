package app.domain.usecase;

import app.data.repository.MigoRepository;
import javax.inject.Provider;

/**
 * Builds FetchDetailsUseCase from a MigoRepository provider. The constructor never resolves it.
 */
public final class FetchDetailsUseCaseFactory implements dagger.internal.Factory<FetchDetailsUseCase> {
    private final Provider<MigoRepository> provider;

    public FetchDetailsUseCaseFactory(Provider<MigoRepository> provider) {
        this.provider = provider;
    }

    public static FetchDetailsUseCaseFactory create(Provider<MigoRepository> provider) {
        return new FetchDetailsUseCaseFactory(provider);
    }

    /**
     * A new FetchDetailsUseCase is constructed per call with MigoRepository resolved at that moment.
     */
    public static FetchDetailsUseCase newInstance(Provider<MigoRepository> provider) {
        return new FetchDetailsUseCase(provider.get());
    }

    @Override
    public FetchDetailsUseCase get() {
        return newInstance(provider);
    }

}
