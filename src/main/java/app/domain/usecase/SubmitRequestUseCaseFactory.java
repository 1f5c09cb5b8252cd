package app.domain.usecase;

import app.data.repository.PlatformApi;
import javax.inject.Provider;

/**
 * Builds SubmitRequestUseCase from a PlatformApi provider that is stored here but not resolved.
 */
public final class SubmitRequestUseCaseFactory implements dagger.internal.Factory<SubmitRequestUseCase> {
    private final Provider<PlatformApi> provider;

    public SubmitRequestUseCaseFactory(Provider<PlatformApi> provider) {
        this.provider = provider;
    }

    public static SubmitRequestUseCaseFactory create(Provider<PlatformApi> provider) {
        return new SubmitRequestUseCaseFactory(provider);
    }

    /**
     * Each call resolves PlatformApi again and returns a separate SubmitRequestUseCase instance.
     */
    public static SubmitRequestUseCase newInstance(Provider<PlatformApi> provider) {
        return new SubmitRequestUseCase(provider.get());
    }

    @Override
    public SubmitRequestUseCase get() {
        return newInstance(provider);
    }

}
