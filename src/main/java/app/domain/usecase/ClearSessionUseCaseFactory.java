package app.domain.usecase;

import app.data.repository.PlatformApi;
import javax.inject.Provider;

/**
 * Builds ClearSessionUseCase from a PlatformApi provider. Resolution is deferred until get() runs.
 */
public final class ClearSessionUseCaseFactory implements dagger.internal.Factory<ClearSessionUseCase> {
    private final Provider<PlatformApi> provider;

    public ClearSessionUseCaseFactory(Provider<PlatformApi> provider) {
        this.provider = provider;
    }

    public static ClearSessionUseCaseFactory create(Provider<PlatformApi> provider) {
        return new ClearSessionUseCaseFactory(provider);
    }

    /**
     * Each call asks the provider again, so every ClearSessionUseCase returned is a distinct
     * object.
     */
    public static ClearSessionUseCase newInstance(Provider<PlatformApi> provider) {
        return new ClearSessionUseCase(provider.get());
    }

    @Override
    public ClearSessionUseCase get() {
        return newInstance(provider);
    }

}
