package app.domain.usecase;

import app.data.repository.UserRepository;
import javax.inject.Provider;

/**
 * Builds AskForPasswordResetUseCase from a UserRepository provider. Resolution is deferred until get() runs.
 */
public final class AskForPasswordResetUseCaseFactory implements dagger.internal.Factory<AskForPasswordResetUseCase> {
    private final Provider<UserRepository> provider;

    public AskForPasswordResetUseCaseFactory(Provider<UserRepository> provider) {
        this.provider = provider;
    }

    public static AskForPasswordResetUseCaseFactory create(Provider<UserRepository> provider) {
        return new AskForPasswordResetUseCaseFactory(provider);
    }

    /**
     * Calls provider.get() every time, so each result is a distinct AskForPasswordResetUseCase instance.
     */
    public static AskForPasswordResetUseCase newInstance(Provider<UserRepository> provider) {
        return new AskForPasswordResetUseCase(provider.get());
    }

    @Override
    public AskForPasswordResetUseCase get() {
        return newInstance(provider);
    }

}
