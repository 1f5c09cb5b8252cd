package app.domain.usecase;

import app.data.repository.MigoRepository;
import javax.inject.Provider;

/**
 * Builds GetItemUseCase from a MigoRepository provider. The constructor never resolves it.
 */
public final class GetItemUseCaseFactory implements dagger.internal.Factory<GetItemUseCase> {
    private final Provider<MigoRepository> provider;

    public GetItemUseCaseFactory(Provider<MigoRepository> provider) {
        this.provider = provider;
    }

    public static GetItemUseCaseFactory create(Provider<MigoRepository> provider) {
        return new GetItemUseCaseFactory(provider);
    }

    /**
     * Resolves MigoRepository per call and constructs a new GetItemUseCase each time.
     */
    public static GetItemUseCase newInstance(Provider<MigoRepository> provider) {
        return new GetItemUseCase(provider.get());
    }

    @Override
    public GetItemUseCase get() {
        return newInstance(provider);
    }

}
