package app.domain.usecase;

import app.data.repository.PlatformApi;
import javax.inject.Provider;

/**
 * Builds GetTokenUseCase from a PlatformApi provider, kept unresolved until an instance is
 * requested.
 */
public final class GetTokenUseCaseFactory implements dagger.internal.Factory<GetTokenUseCase> {
    private final Provider<PlatformApi> provider;

    public GetTokenUseCaseFactory(Provider<PlatformApi> provider) {
        this.provider = provider;
    }

    public static GetTokenUseCaseFactory create(Provider<PlatformApi> provider) {
        return new GetTokenUseCaseFactory(provider);
    }

    /**
     * Each call resolves PlatformApi and constructs a fresh GetTokenUseCase; nothing is cached.
     */
    public static GetTokenUseCase newInstance(Provider<PlatformApi> provider) {
        return new GetTokenUseCase(provider.get());
    }

    @Override
    public GetTokenUseCase get() {
        return newInstance(provider);
    }

}
