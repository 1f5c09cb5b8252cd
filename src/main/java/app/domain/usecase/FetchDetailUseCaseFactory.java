package app.domain.usecase;

import app.data.repository.UserRepository;
import javax.inject.Provider;

/**
 * Builds FetchDetailUseCase from a UserRepository provider that stays unresolved until get() runs.
 */
public final class FetchDetailUseCaseFactory implements dagger.internal.Factory<FetchDetailUseCase> {
    private final Provider<UserRepository> provider;

    public FetchDetailUseCaseFactory(Provider<UserRepository> provider) {
        this.provider = provider;
    }

    public static FetchDetailUseCaseFactory create(Provider<UserRepository> provider) {
        return new FetchDetailUseCaseFactory(provider);
    }

    /**
     * A new FetchDetailUseCase is constructed per call from a freshly resolved UserRepository.
     */
    public static FetchDetailUseCase newInstance(Provider<UserRepository> provider) {
        return new FetchDetailUseCase(provider.get());
    }

    @Override
    public FetchDetailUseCase get() {
        return newInstance(provider);
    }

}
