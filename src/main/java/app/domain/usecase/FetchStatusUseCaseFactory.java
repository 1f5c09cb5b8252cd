package app.domain.usecase;

import app.data.repository.RemoteApi;
import javax.inject.Provider;

/**
 * Builds FetchStatusUseCase from a RemoteApi provider, kept unresolved until an instance is
 * requested.
 */
public final class FetchStatusUseCaseFactory implements dagger.internal.Factory<FetchStatusUseCase> {
    private final Provider<RemoteApi> provider;

    public FetchStatusUseCaseFactory(Provider<RemoteApi> provider) {
        this.provider = provider;
    }

    public static FetchStatusUseCaseFactory create(Provider<RemoteApi> provider) {
        return new FetchStatusUseCaseFactory(provider);
    }

    /**
     * A new FetchStatusUseCase is created on every call; this factory keeps no instance.
     */
    public static FetchStatusUseCase newInstance(Provider<RemoteApi> provider) {
        return new FetchStatusUseCase(provider.get());
    }

    @Override
    public FetchStatusUseCase get() {
        return newInstance(provider);
    }

}
