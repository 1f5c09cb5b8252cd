package app.domain.usecase;

import app.data.repository.PlatformApi;
import javax.inject.Provider;

/**
 * Builds UpdateUserStateUseCase from a PlatformApi provider. A null provider fails only when get()
 * runs.
 */
public final class UpdateUserStateUseCaseFactory implements dagger.internal.Factory<UpdateUserStateUseCase> {
    private final Provider<PlatformApi> provider;

    public UpdateUserStateUseCaseFactory(Provider<PlatformApi> provider) {
        this.provider = provider;
    }

    public static UpdateUserStateUseCaseFactory create(Provider<PlatformApi> provider) {
        return new UpdateUserStateUseCaseFactory(provider);
    }

    /**
     * Each call resolves PlatformApi again and returns a separate UpdateUserStateUseCase.
     */
    public static UpdateUserStateUseCase newInstance(Provider<PlatformApi> provider) {
        return new UpdateUserStateUseCase(provider.get());
    }

    @Override
    public UpdateUserStateUseCase get() {
        return newInstance(provider);
    }

}
