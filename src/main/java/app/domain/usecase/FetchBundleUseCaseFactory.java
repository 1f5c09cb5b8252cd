package app.domain.usecase;

import app.data.repository.UserRepository;
import javax.inject.Provider;

/**
 * Builds FetchBundleUseCase from a UserRepository provider. Resolution is deferred until get() runs.
 */
public final class FetchBundleUseCaseFactory implements dagger.internal.Factory<FetchBundleUseCase> {
    private final Provider<UserRepository> provider;

    public FetchBundleUseCaseFactory(Provider<UserRepository> provider) {
        this.provider = provider;
    }

    public static FetchBundleUseCaseFactory create(Provider<UserRepository> provider) {
        return new FetchBundleUseCaseFactory(provider);
    }

    /**
     * Calls provider.get() every time, so each result is a distinct FetchBundleUseCase instance.
     */
    public static FetchBundleUseCase newInstance(Provider<UserRepository> provider) {
        return new FetchBundleUseCase(provider.get());
    }

    @Override
    public FetchBundleUseCase get() {
        return newInstance(provider);
    }

}
