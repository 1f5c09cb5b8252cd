package app.domain.usecase;

import app.data.repository.RemoteApi;
import javax.inject.Provider;

/**
 * Builds UpdateSettingsUseCase from a RemoteApi provider. A null provider only fails when get()
 * runs.
 */
public final class UpdateSettingsUseCaseFactory implements dagger.internal.Factory<UpdateSettingsUseCase> {
    private final Provider<RemoteApi> provider;

    public UpdateSettingsUseCaseFactory(Provider<RemoteApi> provider) {
        this.provider = provider;
    }

    public static UpdateSettingsUseCaseFactory create(Provider<RemoteApi> provider) {
        return new UpdateSettingsUseCaseFactory(provider);
    }

    /**
     * Resolves RemoteApi on each call and constructs a fresh UpdateSettingsUseCase each time.
     */
    public static UpdateSettingsUseCase newInstance(Provider<RemoteApi> provider) {
        return new UpdateSettingsUseCase(provider.get());
    }

    @Override
    public UpdateSettingsUseCase get() {
        return newInstance(provider);
    }

}
