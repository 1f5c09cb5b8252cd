package app.domain.usecase;

import app.data.repository.UserRepository;
import javax.inject.Provider;

/**
 * Builds ConfirmSignUpUseCase from a UserRepository provider that is stored but left unresolved.
 */
public final class ConfirmSignUpUseCaseFactory implements dagger.internal.Factory<ConfirmSignUpUseCase> {
    private final Provider<UserRepository> provider;

    public ConfirmSignUpUseCaseFactory(Provider<UserRepository> provider) {
        this.provider = provider;
    }

    public static ConfirmSignUpUseCaseFactory create(Provider<UserRepository> provider) {
        return new ConfirmSignUpUseCaseFactory(provider);
    }

    /**
     * Every call resolves UserRepository and returns a new ConfirmSignUpUseCase; nothing is cached.
     */
    public static ConfirmSignUpUseCase newInstance(Provider<UserRepository> provider) {
        return new ConfirmSignUpUseCase(provider.get());
    }

    @Override
    public ConfirmSignUpUseCase get() {
        return newInstance(provider);
    }

}
