package app.domain.usecase;

import app.data.repository.UserRepository;
import javax.inject.Provider;

/**
 * Builds CheckEnabledUseCase from a UserRepository provider. The constructor only stores it.
 */
public final class CheckEnabledUseCaseFactory implements dagger.internal.Factory<CheckEnabledUseCase> {
    private final Provider<UserRepository> provider;

    public CheckEnabledUseCaseFactory(Provider<UserRepository> provider) {
        this.provider = provider;
    }

    public static CheckEnabledUseCaseFactory create(Provider<UserRepository> provider) {
        return new CheckEnabledUseCaseFactory(provider);
    }

    /**
     * Every call resolves UserRepository at that moment and constructs a separate CheckEnabledUseCase
     * instance.
     */
    public static CheckEnabledUseCase newInstance(Provider<UserRepository> provider) {
        return new CheckEnabledUseCase(provider.get());
    }

    @Override
    public CheckEnabledUseCase get() {
        return newInstance(provider);
    }

}
