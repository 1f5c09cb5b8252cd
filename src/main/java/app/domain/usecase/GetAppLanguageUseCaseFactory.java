package app.domain.usecase;

import app.data.repository.UserRepository;
import javax.inject.Provider;

/**
 * Builds GetAppLanguageUseCase from a UserRepository provider. A null provider fails only when get()
 * runs.
 */
public final class GetAppLanguageUseCaseFactory implements dagger.internal.Factory<GetAppLanguageUseCase> {
    private final Provider<UserRepository> provider;

    public GetAppLanguageUseCaseFactory(Provider<UserRepository> provider) {
        this.provider = provider;
    }

    public static GetAppLanguageUseCaseFactory create(Provider<UserRepository> provider) {
        return new GetAppLanguageUseCaseFactory(provider);
    }

    /**
     * Each call resolves UserRepository again and returns a separate GetAppLanguageUseCase.
     */
    public static GetAppLanguageUseCase newInstance(Provider<UserRepository> provider) {
        return new GetAppLanguageUseCase(provider.get());
    }

    @Override
    public GetAppLanguageUseCase get() {
        return newInstance(provider);
    }

}
