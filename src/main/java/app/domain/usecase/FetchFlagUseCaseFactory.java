package app.domain.usecase;

import app.data.repository.PlatformApi;
import javax.inject.Provider;

/**
 * Builds FetchFlagUseCase from a PlatformApi provider that is held unresolved until get() runs.
 */
public final class FetchFlagUseCaseFactory implements dagger.internal.Factory<FetchFlagUseCase> {
    private final Provider<PlatformApi> provider;

    public FetchFlagUseCaseFactory(Provider<PlatformApi> provider) {
        this.provider = provider;
    }

    public static FetchFlagUseCaseFactory create(Provider<PlatformApi> provider) {
        return new FetchFlagUseCaseFactory(provider);
    }

    /**
     * Each call resolves PlatformApi again, so every FetchFlagUseCase returned is a distinct
     * object.
     */
    public static FetchFlagUseCase newInstance(Provider<PlatformApi> provider) {
        return new FetchFlagUseCase(provider.get());
    }

    @Override
    public FetchFlagUseCase get() {
        return newInstance(provider);
    }

}
