package app.domain.usecase;

import app.data.repository.PlatformApi;
import javax.inject.Provider;

/**
 * Builds SetEnabledUseCase from a PlatformApi provider. The constructor only stores it.
 */
public final class SetEnabledUseCaseFactory implements dagger.internal.Factory<SetEnabledUseCase> {
    private final Provider<PlatformApi> provider;

    public SetEnabledUseCaseFactory(Provider<PlatformApi> provider) {
        this.provider = provider;
    }

    public static SetEnabledUseCaseFactory create(Provider<PlatformApi> provider) {
        return new SetEnabledUseCaseFactory(provider);
    }

    /**
     * A fresh SetEnabledUseCase is created per call, with PlatformApi resolved at that moment.
     */
    public static SetEnabledUseCase newInstance(Provider<PlatformApi> provider) {
        return new SetEnabledUseCase(provider.get());
    }

    @Override
    public SetEnabledUseCase get() {
        return newInstance(provider);
    }

}
