package app.domain.usecase;

import app.data.repository.RemoteApi;
import javax.inject.Provider;

/**
 * Builds LoadProfileUseCase from a RemoteApi provider. A null provider only fails when get() runs.
 */
public final class LoadProfileUseCaseFactory implements dagger.internal.Factory<LoadProfileUseCase> {
    private final Provider<RemoteApi> provider;

    public LoadProfileUseCaseFactory(Provider<RemoteApi> provider) {
        this.provider = provider;
    }

    public static LoadProfileUseCaseFactory create(Provider<RemoteApi> provider) {
        return new LoadProfileUseCaseFactory(provider);
    }

    /**
     * A new LoadProfileUseCase is constructed on every call; no instance is kept.
     */
    public static LoadProfileUseCase newInstance(Provider<RemoteApi> provider) {
        return new LoadProfileUseCase(provider.get());
    }

    @Override
    public LoadProfileUseCase get() {
        return newInstance(provider);
    }

}
