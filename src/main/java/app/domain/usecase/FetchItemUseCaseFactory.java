package app.domain.usecase;

import app.data.repository.RemoteLoader;
import javax.inject.Provider;

/**
 * Builds FetchItemUseCase from a RemoteLoader provider. A null provider fails only at get().
 */
public final class FetchItemUseCaseFactory implements dagger.internal.Factory<FetchItemUseCase> {
    private final Provider<RemoteLoader> provider;

    public FetchItemUseCaseFactory(Provider<RemoteLoader> provider) {
        this.provider = provider;
    }

    public static FetchItemUseCaseFactory create(Provider<RemoteLoader> provider) {
        return new FetchItemUseCaseFactory(provider);
    }

    /**
     * Every call constructs a new FetchItemUseCase from a freshly resolved RemoteLoader.
     */
    public static FetchItemUseCase newInstance(Provider<RemoteLoader> provider) {
        return new FetchItemUseCase(provider.get());
    }

    @Override
    public FetchItemUseCase get() {
        return newInstance(provider);
    }

}
