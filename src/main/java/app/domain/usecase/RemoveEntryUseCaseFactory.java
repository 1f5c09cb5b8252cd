package app.domain.usecase;

import app.data.repository.MigoRepository;
import javax.inject.Provider;

/**
 * Builds RemoveEntryUseCase from a MigoRepository provider. The provider is stored, not resolved.
 */
public final class RemoveEntryUseCaseFactory implements dagger.internal.Factory<RemoveEntryUseCase> {
    private final Provider<MigoRepository> provider;

    public RemoveEntryUseCaseFactory(Provider<MigoRepository> provider) {
        this.provider = provider;
    }

    public static RemoveEntryUseCaseFactory create(Provider<MigoRepository> provider) {
        return new RemoveEntryUseCaseFactory(provider);
    }

    /**
     * Resolves MigoRepository on every call and returns a distinct RemoveEntryUseCase each time.
     */
    public static RemoveEntryUseCase newInstance(Provider<MigoRepository> provider) {
        return new RemoveEntryUseCase(provider.get());
    }

    @Override
    public RemoveEntryUseCase get() {
        return newInstance(provider);
    }

}
