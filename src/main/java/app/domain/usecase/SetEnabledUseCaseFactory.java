package app.domain.usecase;

import app.data.repository.UserRepository;
import javax.inject.Provider;

/**
 * Builds SetEnabledUseCase from a UserRepository provider. The constructor only stores it.
 */
public final class SetEnabledUseCaseFactory implements dagger.internal.Factory<SetEnabledUseCase> {
    private final Provider<UserRepository> provider;

    public SetEnabledUseCaseFactory(Provider<UserRepository> provider) {
        this.provider = provider;
    }

    public static SetEnabledUseCaseFactory create(Provider<UserRepository> provider) {
        return new SetEnabledUseCaseFactory(provider);
    }

    /**
     * A fresh SetEnabledUseCase is created per call, with UserRepository resolved at that moment.
     */
    public static SetEnabledUseCase newInstance(Provider<UserRepository> provider) {
        return new SetEnabledUseCase(provider.get());
    }

    @Override
    public SetEnabledUseCase get() {
        return newInstance(provider);
    }

}
