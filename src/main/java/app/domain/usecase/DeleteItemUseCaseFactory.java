package app.domain.usecase;

import app.data.repository.UserRepository;
import javax.inject.Provider;

/**
 * Builds DeleteItemUseCase from a UserRepository provider that is stored but left unresolved.
 */
public final class DeleteItemUseCaseFactory implements dagger.internal.Factory<DeleteItemUseCase> {
    private final Provider<UserRepository> provider;

    public DeleteItemUseCaseFactory(Provider<UserRepository> provider) {
        this.provider = provider;
    }

    public static DeleteItemUseCaseFactory create(Provider<UserRepository> provider) {
        return new DeleteItemUseCaseFactory(provider);
    }

    /**
     * Every call resolves UserRepository and returns a new DeleteItemUseCase; nothing is cached.
     */
    public static DeleteItemUseCase newInstance(Provider<UserRepository> provider) {
        return new DeleteItemUseCase(provider.get());
    }

    @Override
    public DeleteItemUseCase get() {
        return newInstance(provider);
    }

}
