package app.domain.usecase;

import app.data.repository.MigoRepository;
import javax.inject.Provider;

/**
 * Builds RetryGameUseCase from a MigoRepository provider, which is stored here without being resolved.
 */
public final class RetryGameUseCaseFactory implements dagger.internal.Factory<RetryGameUseCase> {
    private final Provider<MigoRepository> provider;

    public RetryGameUseCaseFactory(Provider<MigoRepository> provider) {
        this.provider = provider;
    }

    public static RetryGameUseCaseFactory create(Provider<MigoRepository> provider) {
        return new RetryGameUseCaseFactory(provider);
    }

    /**
     * Resolves MigoRepository on each call and constructs a fresh RetryGameUseCase.
     */
    public static RetryGameUseCase newInstance(Provider<MigoRepository> provider) {
        return new RetryGameUseCase(provider.get());
    }

    @Override
    public RetryGameUseCase get() {
        return newInstance(provider);
    }

}
