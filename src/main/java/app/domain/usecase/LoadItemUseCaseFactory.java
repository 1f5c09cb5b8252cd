package app.domain.usecase;

import app.data.repository.UserRepository;
import javax.inject.Provider;

/**
 * Builds LoadItemUseCase from a UserRepository provider that stays unresolved until get() runs.
 */
public final class LoadItemUseCaseFactory implements dagger.internal.Factory<LoadItemUseCase> {
    private final Provider<UserRepository> provider;

    public LoadItemUseCaseFactory(Provider<UserRepository> provider) {
        this.provider = provider;
    }

    public static LoadItemUseCaseFactory create(Provider<UserRepository> provider) {
        return new LoadItemUseCaseFactory(provider);
    }

    /**
     * A new LoadItemUseCase is created on each call from a freshly resolved UserRepository.
     */
    public static LoadItemUseCase newInstance(Provider<UserRepository> provider) {
        return new LoadItemUseCase(provider.get());
    }

    @Override
    public LoadItemUseCase get() {
        return newInstance(provider);
    }

}
