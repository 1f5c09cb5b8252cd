package app.domain.usecase;

import app.data.repository.MigoRepository;
import javax.inject.Provider;

/**
 * Builds GetInitialMigoUseCase from a MigoRepository provider. Resolution is deferred until an instance is
 * requested.
 */
public final class GetInitialMigoUseCaseFactory implements dagger.internal.Factory<GetInitialMigoUseCase> {
    private final Provider<MigoRepository> provider;

    public GetInitialMigoUseCaseFactory(Provider<MigoRepository> provider) {
        this.provider = provider;
    }

    public static GetInitialMigoUseCaseFactory create(Provider<MigoRepository> provider) {
        return new GetInitialMigoUseCaseFactory(provider);
    }

    /**
     * Every call resolves MigoRepository and returns a fresh GetInitialMigoUseCase; this factory keeps no
     * instance.
     */
    public static GetInitialMigoUseCase newInstance(Provider<MigoRepository> provider) {
        return new GetInitialMigoUseCase(provider.get());
    }

    @Override
    public GetInitialMigoUseCase get() {
        return newInstance(provider);
    }

}
