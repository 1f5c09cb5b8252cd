package app.domain.usecase;

import app.data.repository.PlatformApi;
import javax.inject.Provider;

/**
 * Builds CheckEnabledUseCase from a PlatformApi provider. The constructor only stores it.
 */
public final class CheckEnabledUseCaseFactory implements dagger.internal.Factory<CheckEnabledUseCase> {
    private final Provider<PlatformApi> provider;

    public CheckEnabledUseCaseFactory(Provider<PlatformApi> provider) {
        this.provider = provider;
    }

    public static CheckEnabledUseCaseFactory create(Provider<PlatformApi> provider) {
        return new CheckEnabledUseCaseFactory(provider);
    }

    /**
     * Every call resolves PlatformApi at that moment and constructs a separate CheckEnabledUseCase
     * instance.
     */
    public static CheckEnabledUseCase newInstance(Provider<PlatformApi> provider) {
        return new CheckEnabledUseCase(provider.get());
    }

    @Override
    public CheckEnabledUseCase get() {
        return newInstance(provider);
    }

}
