package app.domain.usecase;

import app.data.repository.VideoApi;
import javax.inject.Provider;

/**
 * Builds LoadMediaUseCase from a VideoApi provider that is held unresolved until get() runs.
 */
public final class LoadMediaUseCaseFactory implements dagger.internal.Factory<LoadMediaUseCase> {
    private final Provider<VideoApi> provider;

    public LoadMediaUseCaseFactory(Provider<VideoApi> provider) {
        this.provider = provider;
    }

    public static LoadMediaUseCaseFactory create(Provider<VideoApi> provider) {
        return new LoadMediaUseCaseFactory(provider);
    }

    /**
     * Every call resolves VideoApi and returns a new LoadMediaUseCase instance.
     */
    public static LoadMediaUseCase newInstance(Provider<VideoApi> provider) {
        return new LoadMediaUseCase(provider.get());
    }

    @Override
    public LoadMediaUseCase get() {
        return newInstance(provider);
    }

}
