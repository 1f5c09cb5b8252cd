package app.domain.usecase;

import app.data.repository.PlatformApi;
import javax.inject.Provider;

/**
 * Builds LoadFeedbackStatusUseCase from a PlatformApi provider. The provider is kept unresolved
 * until get() runs.
 */
public final class LoadFeedbackStatusUseCaseFactory implements dagger.internal.Factory<LoadFeedbackStatusUseCase> {
    private final Provider<PlatformApi> provider;

    public LoadFeedbackStatusUseCaseFactory(Provider<PlatformApi> provider) {
        this.provider = provider;
    }

    public static LoadFeedbackStatusUseCaseFactory create(Provider<PlatformApi> provider) {
        return new LoadFeedbackStatusUseCaseFactory(provider);
    }

    /**
     * Each call asks the provider again, so callers never share a use case through this factory.
     */
    public static LoadFeedbackStatusUseCase newInstance(Provider<PlatformApi> provider) {
        return new LoadFeedbackStatusUseCase(provider.get());
    }

    @Override
    public LoadFeedbackStatusUseCase get() {
        return newInstance(provider);
    }

}
