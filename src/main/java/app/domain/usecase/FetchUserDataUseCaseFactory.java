package app.domain.usecase;

import app.data.repository.PlatformApi;
import javax.inject.Provider;

/**
 * Builds FetchUserDataUseCase from a PlatformApi provider. The constructor only stores it.
 */
public final class FetchUserDataUseCaseFactory implements dagger.internal.Factory<FetchUserDataUseCase> {
    private final Provider<PlatformApi> provider;

    public FetchUserDataUseCaseFactory(Provider<PlatformApi> provider) {
        this.provider = provider;
    }

    public static FetchUserDataUseCaseFactory create(Provider<PlatformApi> provider) {
        return new FetchUserDataUseCaseFactory(provider);
    }

    /**
     * Every call resolves PlatformApi again and returns a new FetchUserDataUseCase instance.
     */
    public static FetchUserDataUseCase newInstance(Provider<PlatformApi> provider) {
        return new FetchUserDataUseCase(provider.get());
    }

    @Override
    public FetchUserDataUseCase get() {
        return newInstance(provider);
    }

}
