package app.domain.usecase;

import app.data.repository.RemoteApi;
import javax.inject.Provider;

/**
 * Builds RemoveEntryUseCase from a RemoteApi provider. The provider is stored, not resolved.
 */
public final class RemoveEntryUseCaseFactory implements dagger.internal.Factory<RemoveEntryUseCase> {
    private final Provider<RemoteApi> provider;

    public RemoveEntryUseCaseFactory(Provider<RemoteApi> provider) {
        this.provider = provider;
    }

    public static RemoveEntryUseCaseFactory create(Provider<RemoteApi> provider) {
        return new RemoveEntryUseCaseFactory(provider);
    }

    /**
     * Resolves RemoteApi on every call and returns a distinct RemoveEntryUseCase each time.
     */
    public static RemoveEntryUseCase newInstance(Provider<RemoteApi> provider) {
        return new RemoveEntryUseCase(provider.get());
    }

    @Override
    public RemoveEntryUseCase get() {
        return newInstance(provider);
    }

}
