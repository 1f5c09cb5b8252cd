package app.domain.usecase;

import app.data.repository.MigoRepository;
import javax.inject.Provider;

/**
 * Builds GetMigoInfoUseCase from a MigoRepository provider. The constructor never resolves it.
 */
public final class GetMigoInfoUseCaseFactory implements dagger.internal.Factory<GetMigoInfoUseCase> {
    private final Provider<MigoRepository> provider;

    public GetMigoInfoUseCaseFactory(Provider<MigoRepository> provider) {
        this.provider = provider;
    }

    public static GetMigoInfoUseCaseFactory create(Provider<MigoRepository> provider) {
        return new GetMigoInfoUseCaseFactory(provider);
    }

    /**
     * A new GetMigoInfoUseCase is constructed per call with MigoRepository resolved at that moment.
     */
    public static GetMigoInfoUseCase newInstance(Provider<MigoRepository> provider) {
        return new GetMigoInfoUseCase(provider.get());
    }

    @Override
    public GetMigoInfoUseCase get() {
        return newInstance(provider);
    }

}
