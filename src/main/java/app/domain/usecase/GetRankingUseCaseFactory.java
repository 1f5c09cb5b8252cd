package app.domain.usecase;

import app.data.repository.MigoRepository;
import javax.inject.Provider;

/**
 * Builds GetRankingUseCase from a MigoRepository provider. A null provider only fails when get()
 * runs.
 */
public final class GetRankingUseCaseFactory implements dagger.internal.Factory<GetRankingUseCase> {
    private final Provider<MigoRepository> provider;

    public GetRankingUseCaseFactory(Provider<MigoRepository> provider) {
        this.provider = provider;
    }

    public static GetRankingUseCaseFactory create(Provider<MigoRepository> provider) {
        return new GetRankingUseCaseFactory(provider);
    }

    /**
     * Resolves MigoRepository on each call and constructs a fresh GetRankingUseCase each time.
     */
    public static GetRankingUseCase newInstance(Provider<MigoRepository> provider) {
        return new GetRankingUseCase(provider.get());
    }

    @Override
    public GetRankingUseCase get() {
        return newInstance(provider);
    }

}
