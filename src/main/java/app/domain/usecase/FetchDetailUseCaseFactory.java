package app.domain.usecase;

import app.data.repository.PlatformApi;
import javax.inject.Provider;

/**
 * Builds FetchDetailUseCase from a PlatformApi provider that stays unresolved until get() runs.
 */
public final class FetchDetailUseCaseFactory implements dagger.internal.Factory<FetchDetailUseCase> {
    private final Provider<PlatformApi> provider;

    public FetchDetailUseCaseFactory(Provider<PlatformApi> provider) {
        this.provider = provider;
    }

    public static FetchDetailUseCaseFactory create(Provider<PlatformApi> provider) {
        return new FetchDetailUseCaseFactory(provider);
    }

    /**
     * A new FetchDetailUseCase is constructed per call from a freshly resolved PlatformApi.
     */
    public static FetchDetailUseCase newInstance(Provider<PlatformApi> provider) {
        return new FetchDetailUseCase(provider.get());
    }

    @Override
    public FetchDetailUseCase get() {
        return newInstance(provider);
    }

}
