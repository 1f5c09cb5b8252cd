package app.domain.usecase;

import app.data.repository.MigoRepository;
import javax.inject.Provider;

/**
 * Builds GetOnboardingUseCase from a MigoRepository provider held unresolved until an instance is
 * requested.
 */
public final class GetOnboardingUseCaseFactory implements dagger.internal.Factory<GetOnboardingUseCase> {
    private final Provider<MigoRepository> provider;

    public GetOnboardingUseCaseFactory(Provider<MigoRepository> provider) {
        this.provider = provider;
    }

    public static GetOnboardingUseCaseFactory create(Provider<MigoRepository> provider) {
        return new GetOnboardingUseCaseFactory(provider);
    }

    /**
     * Each call resolves MigoRepository again and returns a new GetOnboardingUseCase; nothing is cached.
     */
    public static GetOnboardingUseCase newInstance(Provider<MigoRepository> provider) {
        return new GetOnboardingUseCase(provider.get());
    }

    @Override
    public GetOnboardingUseCase get() {
        return newInstance(provider);
    }

}
