package app.domain.usecase;

import app.data.repository.MigoRepository;
import javax.inject.Provider;

/**
 * Builds LogoutUseCase from a MigoRepository provider, which is stored here without being resolved.
 */
public final class LogoutUseCaseFactory implements dagger.internal.Factory<LogoutUseCase> {
    private final Provider<MigoRepository> provider;

    public LogoutUseCaseFactory(Provider<MigoRepository> provider) {
        this.provider = provider;
    }

    public static LogoutUseCaseFactory create(Provider<MigoRepository> provider) {
        return new LogoutUseCaseFactory(provider);
    }

    /**
     * Resolves MigoRepository on each call and constructs a fresh LogoutUseCase.
     */
    public static LogoutUseCase newInstance(Provider<MigoRepository> provider) {
        return new LogoutUseCase(provider.get());
    }

    @Override
    public LogoutUseCase get() {
        return newInstance(provider);
    }

}
