package app.domain.usecase;

import app.data.repository.UserRepository;
import javax.inject.Provider;

/**
 * Builds FetchFlagUseCase from a UserRepository provider that is held unresolved until get() runs.
 */
public final class FetchFlagUseCaseFactory implements dagger.internal.Factory<FetchFlagUseCase> {
    private final Provider<UserRepository> provider;

    public FetchFlagUseCaseFactory(Provider<UserRepository> provider) {
        this.provider = provider;
    }

    public static FetchFlagUseCaseFactory create(Provider<UserRepository> provider) {
        return new FetchFlagUseCaseFactory(provider);
    }

    /**
     * Each call resolves UserRepository again, so every FetchFlagUseCase returned is a distinct
     * object.
     */
    public static FetchFlagUseCase newInstance(Provider<UserRepository> provider) {
        return new FetchFlagUseCase(provider.get());
    }

    @Override
    public FetchFlagUseCase get() {
        return newInstance(provider);
    }

}
