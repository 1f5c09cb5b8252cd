package app.domain.usecase;

import app.data.repository.MigoRepository;
import javax.inject.Provider;

/**
 * Builds GetProactiveChallengesUseCase from a MigoRepository provider, kept unresolved until an instance is
 * requested.
 */
public final class GetProactiveChallengesUseCaseFactory implements dagger.internal.Factory<GetProactiveChallengesUseCase> {
    private final Provider<MigoRepository> provider;

    public GetProactiveChallengesUseCaseFactory(Provider<MigoRepository> provider) {
        this.provider = provider;
    }

    public static GetProactiveChallengesUseCaseFactory create(Provider<MigoRepository> provider) {
        return new GetProactiveChallengesUseCaseFactory(provider);
    }

    /**
     * A new GetProactiveChallengesUseCase is created on every call; this factory keeps no instance.
     */
    public static GetProactiveChallengesUseCase newInstance(Provider<MigoRepository> provider) {
        return new GetProactiveChallengesUseCase(provider.get());
    }

    @Override
    public GetProactiveChallengesUseCase get() {
        return newInstance(provider);
    }

}
