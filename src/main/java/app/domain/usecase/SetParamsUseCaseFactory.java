package app.domain.usecase;

import app.data.repository.PlatformApi;
import javax.inject.Provider;

/**
 * Builds SetParamsUseCase from a PlatformApi provider that stays unresolved until get() runs.
 */
public final class SetParamsUseCaseFactory implements dagger.internal.Factory<SetParamsUseCase> {
    private final Provider<PlatformApi> provider;

    public SetParamsUseCaseFactory(Provider<PlatformApi> provider) {
        this.provider = provider;
    }

    public static SetParamsUseCaseFactory create(Provider<PlatformApi> provider) {
        return new SetParamsUseCaseFactory(provider);
    }

    /**
     * Resolves PlatformApi on every call and returns a new SetParamsUseCase each time.
     */
    public static SetParamsUseCase newInstance(Provider<PlatformApi> provider) {
        return new SetParamsUseCase(provider.get());
    }

    @Override
    public SetParamsUseCase get() {
        return newInstance(provider);
    }

}
