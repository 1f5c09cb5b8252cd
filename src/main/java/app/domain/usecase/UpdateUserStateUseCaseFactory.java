package app.domain.usecase;

import app.data.repository.UserRepository;
import javax.inject.Provider;

/**
 * Builds UpdateUserStateUseCase from a UserRepository provider. A null provider fails only when get()
 * runs.
 */
public final class UpdateUserStateUseCaseFactory implements dagger.internal.Factory<UpdateUserStateUseCase> {
    private final Provider<UserRepository> provider;

    public UpdateUserStateUseCaseFactory(Provider<UserRepository> provider) {
        this.provider = provider;
    }

    public static UpdateUserStateUseCaseFactory create(Provider<UserRepository> provider) {
        return new UpdateUserStateUseCaseFactory(provider);
    }

    /**
     * Each call resolves UserRepository again and returns a separate UpdateUserStateUseCase.
     */
    public static UpdateUserStateUseCase newInstance(Provider<UserRepository> provider) {
        return new UpdateUserStateUseCase(provider.get());
    }

    @Override
    public UpdateUserStateUseCase get() {
        return newInstance(provider);
    }

}
