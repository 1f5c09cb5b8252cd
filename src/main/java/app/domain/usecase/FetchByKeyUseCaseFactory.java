package app.domain.usecase;

import app.data.repository.RemoteLoader;
import javax.inject.Provider;

/**
 * Builds FetchByKeyUseCase from a RemoteLoader provider. A null provider fails only at get().
 */
public final class FetchByKeyUseCaseFactory implements dagger.internal.Factory<FetchByKeyUseCase> {
    private final Provider<RemoteLoader> provider;

    public FetchByKeyUseCaseFactory(Provider<RemoteLoader> provider) {
        this.provider = provider;
    }

    public static FetchByKeyUseCaseFactory create(Provider<RemoteLoader> provider) {
        return new FetchByKeyUseCaseFactory(provider);
    }

    /**
     * Resolves RemoteLoader on every call and returns a distinct FetchByKeyUseCase each time.
     */
    public static FetchByKeyUseCase newInstance(Provider<RemoteLoader> provider) {
        return new FetchByKeyUseCase(provider.get());
    }

    @Override
    public FetchByKeyUseCase get() {
        return newInstance(provider);
    }

}
