package app.domain.usecase;

import app.data.repository.UserRepository;
import javax.inject.Provider;

/**
 * Builds SignUpUseCase from a UserRepository provider. Resolution is deferred until get()
 * runs.
 */
public final class SignUpUseCaseFactory implements dagger.internal.Factory<SignUpUseCase> {
    private final Provider<UserRepository> provider;

    public SignUpUseCaseFactory(Provider<UserRepository> provider) {
        this.provider = provider;
    }

    public static SignUpUseCaseFactory create(Provider<UserRepository> provider) {
        return new SignUpUseCaseFactory(provider);
    }

    /**
     * Resolves UserRepository per call, so each SignUpUseCase returned is a distinct
     * instance.
     */
    public static SignUpUseCase newInstance(Provider<UserRepository> provider) {
        return new SignUpUseCase(provider.get());
    }

    @Override
    public SignUpUseCase get() {
        return newInstance(provider);
    }

}
