package app.domain.usecase;

import app.data.repository.UserRepository;
import javax.inject.Provider;

/**
 * Builds GetEmailUseCase from a UserRepository provider, kept unresolved until an instance is
 * requested.
 */
public final class GetEmailUseCaseFactory implements dagger.internal.Factory<GetEmailUseCase> {
    private final Provider<UserRepository> provider;

    public GetEmailUseCaseFactory(Provider<UserRepository> provider) {
        this.provider = provider;
    }

    public static GetEmailUseCaseFactory create(Provider<UserRepository> provider) {
        return new GetEmailUseCaseFactory(provider);
    }

    /**
     * Each call resolves UserRepository and constructs a fresh GetEmailUseCase; nothing is cached.
     */
    public static GetEmailUseCase newInstance(Provider<UserRepository> provider) {
        return new GetEmailUseCase(provider.get());
    }

    @Override
    public GetEmailUseCase get() {
        return newInstance(provider);
    }

}
