package app.domain.usecase;

import app.data.repository.PlatformApi;
import javax.inject.Provider;

/**
 * Builds DeleteItemUseCase from a PlatformApi provider that is stored but left unresolved.
 */
public final class DeleteItemUseCaseFactory implements dagger.internal.Factory<DeleteItemUseCase> {
    private final Provider<PlatformApi> provider;

    public DeleteItemUseCaseFactory(Provider<PlatformApi> provider) {
        this.provider = provider;
    }

    public static DeleteItemUseCaseFactory create(Provider<PlatformApi> provider) {
        return new DeleteItemUseCaseFactory(provider);
    }

    /**
     * Every call resolves PlatformApi and returns a new DeleteItemUseCase; nothing is cached.
     */
    public static DeleteItemUseCase newInstance(Provider<PlatformApi> provider) {
        return new DeleteItemUseCase(provider.get());
    }

    @Override
    public DeleteItemUseCase get() {
        return newInstance(provider);
    }

}
