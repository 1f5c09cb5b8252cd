package app.domain.usecase;

import app.data.repository.UserRepository;
import javax.inject.Provider;

/**
 * Builds LoginPasswordUseCase from a UserRepository provider. A null provider only fails when get()
 * runs.
 */
public final class LoginPasswordUseCaseFactory implements dagger.internal.Factory<LoginPasswordUseCase> {
    private final Provider<UserRepository> provider;

    public LoginPasswordUseCaseFactory(Provider<UserRepository> provider) {
        this.provider = provider;
    }

    public static LoginPasswordUseCaseFactory create(Provider<UserRepository> provider) {
        return new LoginPasswordUseCaseFactory(provider);
    }

    /**
     * Resolves UserRepository on every call and returns a separate LoginPasswordUseCase each time.
     */
    public static LoginPasswordUseCase newInstance(Provider<UserRepository> provider) {
        return new LoginPasswordUseCase(provider.get());
    }

    @Override
    public LoginPasswordUseCase get() {
        return newInstance(provider);
    }

}
