package app.domain.usecase;

import app.data.repository.VideoRepository;
import javax.inject.Provider;

/**
 * Builds LoadFlagUseCase from a VideoRepository provider, stored here without being resolved.
 */
public final class LoadFlagUseCaseFactory implements dagger.internal.Factory<LoadFlagUseCase> {
    private final Provider<VideoRepository> provider;

    public LoadFlagUseCaseFactory(Provider<VideoRepository> provider) {
        this.provider = provider;
    }

    public static LoadFlagUseCaseFactory create(Provider<VideoRepository> provider) {
        return new LoadFlagUseCaseFactory(provider);
    }

    /**
     * Each call resolves VideoRepository again and constructs a new LoadFlagUseCase.
     */
    public static LoadFlagUseCase newInstance(Provider<VideoRepository> provider) {
        return new LoadFlagUseCase(provider.get());
    }

    @Override
    public LoadFlagUseCase get() {
        return newInstance(provider);
    }

}
