package app.domain.usecase;

import app.data.repository.UserRepository;
import javax.inject.Provider;

/**
 * Builds ExistsNicknameUseCase from a UserRepository provider. The constructor only stores it.
 */
public final class ExistsNicknameUseCaseFactory implements dagger.internal.Factory<ExistsNicknameUseCase> {
    private final Provider<UserRepository> provider;

    public ExistsNicknameUseCaseFactory(Provider<UserRepository> provider) {
        this.provider = provider;
    }

    public static ExistsNicknameUseCaseFactory create(Provider<UserRepository> provider) {
        return new ExistsNicknameUseCaseFactory(provider);
    }

    /**
     * Every call resolves UserRepository at that moment and constructs a separate ExistsNicknameUseCase
     * instance.
     */
    public static ExistsNicknameUseCase newInstance(Provider<UserRepository> provider) {
        return new ExistsNicknameUseCase(provider.get());
    }

    @Override
    public ExistsNicknameUseCase get() {
        return newInstance(provider);
    }

}
