package app.domain.usecase;

import app.data.repository.PlatformApi;
import javax.inject.Provider;

/**
 * Builds FetchBundleUseCase from a PlatformApi provider. Resolution is deferred until get() runs.
 */
public final class FetchBundleUseCaseFactory implements dagger.internal.Factory<FetchBundleUseCase> {
    private final Provider<PlatformApi> provider;

    public FetchBundleUseCaseFactory(Provider<PlatformApi> provider) {
        this.provider = provider;
    }

    public static FetchBundleUseCaseFactory create(Provider<PlatformApi> provider) {
        return new FetchBundleUseCaseFactory(provider);
    }

    /**
     * Calls provider.get() every time, so each result is a distinct FetchBundleUseCase instance.
     */
    public static FetchBundleUseCase newInstance(Provider<PlatformApi> provider) {
        return new FetchBundleUseCase(provider.get());
    }

    @Override
    public FetchBundleUseCase get() {
        return newInstance(provider);
    }

}
