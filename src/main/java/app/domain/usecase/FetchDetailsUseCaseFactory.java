package app.domain.usecase;

import app.data.repository.RemoteApi;
import javax.inject.Provider;

/**
 * Builds FetchDetailsUseCase from a RemoteApi provider. The constructor never resolves it.
 */
public final class FetchDetailsUseCaseFactory implements dagger.internal.Factory<FetchDetailsUseCase> {
    private final Provider<RemoteApi> provider;

    public FetchDetailsUseCaseFactory(Provider<RemoteApi> provider) {
        this.provider = provider;
    }

    public static FetchDetailsUseCaseFactory create(Provider<RemoteApi> provider) {
        return new FetchDetailsUseCaseFactory(provider);
    }

    /**
     * A new FetchDetailsUseCase is constructed per call with RemoteApi resolved at that moment.
     */
    public static FetchDetailsUseCase newInstance(Provider<RemoteApi> provider) {
        return new FetchDetailsUseCase(provider.get());
    }

    @Override
    public FetchDetailsUseCase get() {
        return newInstance(provider);
    }

}
