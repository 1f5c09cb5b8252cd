package app.domain.usecase;

import app.data.repository.UserRepository;
import javax.inject.Provider;

/**
 * Builds LoadFeedbackStatusUseCase from a UserRepository provider. The provider is kept unresolved
 * until get() runs.
 */
public final class LoadFeedbackStatusUseCaseFactory implements dagger.internal.Factory<LoadFeedbackStatusUseCase> {
    private final Provider<UserRepository> provider;

    public LoadFeedbackStatusUseCaseFactory(Provider<UserRepository> provider) {
        this.provider = provider;
    }

    public static LoadFeedbackStatusUseCaseFactory create(Provider<UserRepository> provider) {
        return new LoadFeedbackStatusUseCaseFactory(provider);
    }

    /**
     * Each call asks the provider again, so callers never share a use case through this factory.
     */
    public static LoadFeedbackStatusUseCase newInstance(Provider<UserRepository> provider) {
        return new LoadFeedbackStatusUseCase(provider.get());
    }

    @Override
    public LoadFeedbackStatusUseCase get() {
        return newInstance(provider);
    }

}
