package app.domain.usecase;

import app.data.repository.PlatformApi;
import javax.inject.Provider;

/**
 * Builds SubmitRequestUseCase2 from a PlatformApi provider. Resolution is deferred until get()
 * runs.
 */
public final class SubmitRequestUseCase2Factory implements dagger.internal.Factory<SubmitRequestUseCase2> {
    private final Provider<PlatformApi> provider;

    public SubmitRequestUseCase2Factory(Provider<PlatformApi> provider) {
        this.provider = provider;
    }

    public static SubmitRequestUseCase2Factory create(Provider<PlatformApi> provider) {
        return new SubmitRequestUseCase2Factory(provider);
    }

    /**
     * Resolves PlatformApi per call, so each SubmitRequestUseCase2 returned is a distinct
     * instance.
     */
    public static SubmitRequestUseCase2 newInstance(Provider<PlatformApi> provider) {
        return new SubmitRequestUseCase2(provider.get());
    }

    @Override
    public SubmitRequestUseCase2 get() {
        return newInstance(provider);
    }

}
