package app.domain.usecase;

import app.data.repository.RemoteApi;
import javax.inject.Provider;

/**
 * Builds LogoutUseCase from a RemoteApi provider, which is stored here without being resolved.
 */
public final class LogoutUseCaseFactory implements dagger.internal.Factory<LogoutUseCase> {
    private final Provider<RemoteApi> provider;

    public LogoutUseCaseFactory(Provider<RemoteApi> provider) {
        this.provider = provider;
    }

    public static LogoutUseCaseFactory create(Provider<RemoteApi> provider) {
        return new LogoutUseCaseFactory(provider);
    }

    /**
     * Resolves RemoteApi on each call and constructs a fresh LogoutUseCase.
     */
    public static LogoutUseCase newInstance(Provider<RemoteApi> provider) {
        return new LogoutUseCase(provider.get());
    }

    @Override
    public LogoutUseCase get() {
        return newInstance(provider);
    }

}
