package app.domain.usecase;

import app.data.repository.VideoRepository;
import javax.inject.Provider;

/**
 * Builds LoadMediaUseCase from a VideoRepository provider that is held unresolved until get() runs.
 */
public final class LoadMediaUseCaseFactory implements dagger.internal.Factory<LoadMediaUseCase> {
    private final Provider<VideoRepository> provider;

    public LoadMediaUseCaseFactory(Provider<VideoRepository> provider) {
        this.provider = provider;
    }

    public static LoadMediaUseCaseFactory create(Provider<VideoRepository> provider) {
        return new LoadMediaUseCaseFactory(provider);
    }

    /**
     * Every call resolves VideoRepository and returns a new LoadMediaUseCase instance.
     */
    public static LoadMediaUseCase newInstance(Provider<VideoRepository> provider) {
        return new LoadMediaUseCase(provider.get());
    }

    @Override
    public LoadMediaUseCase get() {
        return newInstance(provider);
    }

}
