package app.domain.usecase;

import app.data.repository.MigoRepository;
import javax.inject.Provider;

/**
 * Builds GetMigoStatusUseCase from a stored MigoRepository provider. The constructor never resolves it.
 */
public final class GetMigoStatusUseCaseFactory implements dagger.internal.Factory<GetMigoStatusUseCase> {
    private final Provider<MigoRepository> provider;

    public GetMigoStatusUseCaseFactory(Provider<MigoRepository> provider) {
        this.provider = provider;
    }

    public static GetMigoStatusUseCaseFactory create(Provider<MigoRepository> provider) {
        return new GetMigoStatusUseCaseFactory(provider);
    }

    /**
     * Resolves MigoRepository on every call and returns a new use case each time.
     */
    public static GetMigoStatusUseCase newInstance(Provider<MigoRepository> provider) {
        return new GetMigoStatusUseCase(provider.get());
    }

    @Override
    public GetMigoStatusUseCase get() {
        return newInstance(provider);
    }

}
