package app.domain.usecase;

import app.data.repository.UserRepository;
import javax.inject.Provider;

/**
 * Builds FetchUserDataUseCase from a UserRepository provider. The constructor only stores it.
 */
public final class FetchUserDataUseCaseFactory implements dagger.internal.Factory<FetchUserDataUseCase> {
    private final Provider<UserRepository> provider;

    public FetchUserDataUseCaseFactory(Provider<UserRepository> provider) {
        this.provider = provider;
    }

    public static FetchUserDataUseCaseFactory create(Provider<UserRepository> provider) {
        return new FetchUserDataUseCaseFactory(provider);
    }

    /**
     * Every call resolves UserRepository again and returns a new FetchUserDataUseCase instance.
     */
    public static FetchUserDataUseCase newInstance(Provider<UserRepository> provider) {
        return new FetchUserDataUseCase(provider.get());
    }

    @Override
    public FetchUserDataUseCase get() {
        return newInstance(provider);
    }

}
