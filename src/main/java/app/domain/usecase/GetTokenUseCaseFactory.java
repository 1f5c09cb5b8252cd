package app.domain.usecase;

import app.data.repository.UserRepository;
import javax.inject.Provider;

/**
 * Builds GetTokenUseCase from a UserRepository provider, kept unresolved until an instance is
 * requested.
 */
public final class GetTokenUseCaseFactory implements dagger.internal.Factory<GetTokenUseCase> {
    private final Provider<UserRepository> provider;

    public GetTokenUseCaseFactory(Provider<UserRepository> provider) {
        this.provider = provider;
    }

    public static GetTokenUseCaseFactory create(Provider<UserRepository> provider) {
        return new GetTokenUseCaseFactory(provider);
    }

    /**
     * Each call resolves UserRepository and constructs a fresh GetTokenUseCase; nothing is cached.
     */
    public static GetTokenUseCase newInstance(Provider<UserRepository> provider) {
        return new GetTokenUseCase(provider.get());
    }

    @Override
    public GetTokenUseCase get() {
        return newInstance(provider);
    }

}
