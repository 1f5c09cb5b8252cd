package app.domain.usecase;

import app.data.repository.PlatformApi;
import javax.inject.Provider;

/**
 * Builds LoadItemUseCase from a PlatformApi provider that stays unresolved until get() runs.
 */
public final class LoadItemUseCaseFactory implements dagger.internal.Factory<LoadItemUseCase> {
    private final Provider<PlatformApi> provider;

    public LoadItemUseCaseFactory(Provider<PlatformApi> provider) {
        this.provider = provider;
    }

    public static LoadItemUseCaseFactory create(Provider<PlatformApi> provider) {
        return new LoadItemUseCaseFactory(provider);
    }

    /**
     * A new LoadItemUseCase is created on each call from a freshly resolved PlatformApi.
     */
    public static LoadItemUseCase newInstance(Provider<PlatformApi> provider) {
        return new LoadItemUseCase(provider.get());
    }

    @Override
    public LoadItemUseCase get() {
        return newInstance(provider);
    }

}
