package app.domain.usecase;

import app.data.repository.MigoRepository;
import javax.inject.Provider;

/**
 * Builds UpdateSettingsUseCase from a MigoRepository provider. A null provider only fails when get()
 * runs.
 */
public final class UpdateSettingsUseCaseFactory implements dagger.internal.Factory<UpdateSettingsUseCase> {
    private final Provider<MigoRepository> provider;

    public UpdateSettingsUseCaseFactory(Provider<MigoRepository> provider) {
        this.provider = provider;
    }

    public static UpdateSettingsUseCaseFactory create(Provider<MigoRepository> provider) {
        return new UpdateSettingsUseCaseFactory(provider);
    }

    /**
     * Resolves MigoRepository on each call and constructs a fresh UpdateSettingsUseCase each time.
     */
    public static UpdateSettingsUseCase newInstance(Provider<MigoRepository> provider) {
        return new UpdateSettingsUseCase(provider.get());
    }

    @Override
    public UpdateSettingsUseCase get() {
        return newInstance(provider);
    }

}
