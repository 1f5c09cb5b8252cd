/*
 * Supplies ResendConfirmationCodeUseCase to the Dagger graph: create() wraps a provider, and get()
 * delegates to newInstance(), which builds each instance.
 */
package app.domain.usecase;

import app.data.repository.UserRepository;
import javax.inject.Provider;

/**
 * Builds ResendConfirmationCodeUseCase from a UserRepository provider. The provider is kept unresolved
 * until get() runs.
 */
public final class ResendConfirmationCodeUseCaseFactory implements dagger.internal.Factory<ResendConfirmationCodeUseCase> {
    private final Provider<UserRepository> provider;

    public ResendConfirmationCodeUseCaseFactory(Provider<UserRepository> provider) {
        this.provider = provider;
    }

    public static ResendConfirmationCodeUseCaseFactory create(Provider<UserRepository> provider) {
        return new ResendConfirmationCodeUseCaseFactory(provider);
    }

    /**
     * Resolves UserRepository again on every call and returns a new ResendConfirmationCodeUseCase,
     * so nothing is cached here.
     */
    public static ResendConfirmationCodeUseCase newInstance(Provider<UserRepository> provider) {
        return new ResendConfirmationCodeUseCase(provider.get());
    }

    @Override
    public ResendConfirmationCodeUseCase get() {
        // Delegating keeps get() and static callers building instances the same way.
        return newInstance(provider);
    }

}
