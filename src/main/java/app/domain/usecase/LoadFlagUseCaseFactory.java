package app.domain.usecase;

import app.data.repository.VideoApi;
import javax.inject.Provider;

/**
 * Builds LoadFlagUseCase from a VideoApi provider, stored here without being resolved.
 */
public final class LoadFlagUseCaseFactory implements dagger.internal.Factory<LoadFlagUseCase> {
    private final Provider<VideoApi> provider;

    public LoadFlagUseCaseFactory(Provider<VideoApi> provider) {
        this.provider = provider;
    }

    public static LoadFlagUseCaseFactory create(Provider<VideoApi> provider) {
        return new LoadFlagUseCaseFactory(provider);
    }

    /**
     * Each call resolves VideoApi again and constructs a new LoadFlagUseCase.
     */
    public static LoadFlagUseCase newInstance(Provider<VideoApi> provider) {
        return new LoadFlagUseCase(provider.get());
    }

    @Override
    public LoadFlagUseCase get() {
        return newInstance(provider);
    }

}
