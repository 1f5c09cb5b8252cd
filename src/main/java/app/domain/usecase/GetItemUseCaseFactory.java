package app.domain.usecase;

import app.data.repository.RemoteApi;
import javax.inject.Provider;

/**
 * Builds GetItemUseCase from a RemoteApi provider. The constructor never resolves it.
 */
public final class GetItemUseCaseFactory implements dagger.internal.Factory<GetItemUseCase> {
    private final Provider<RemoteApi> provider;

    public GetItemUseCaseFactory(Provider<RemoteApi> provider) {
        this.provider = provider;
    }

    public static GetItemUseCaseFactory create(Provider<RemoteApi> provider) {
        return new GetItemUseCaseFactory(provider);
    }

    /**
     * Resolves RemoteApi per call and constructs a new GetItemUseCase each time.
     */
    public static GetItemUseCase newInstance(Provider<RemoteApi> provider) {
        return new GetItemUseCase(provider.get());
    }

    @Override
    public GetItemUseCase get() {
        return newInstance(provider);
    }

}
