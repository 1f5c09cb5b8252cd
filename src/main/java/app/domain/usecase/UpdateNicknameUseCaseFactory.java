package app.domain.usecase;

import app.data.repository.UserRepository;
import javax.inject.Provider;

/**
 * Builds UpdateNicknameUseCase from a UserRepository provider that stays unresolved until get() runs.
 */
public final class UpdateNicknameUseCaseFactory implements dagger.internal.Factory<UpdateNicknameUseCase> {
    private final Provider<UserRepository> provider;

    public UpdateNicknameUseCaseFactory(Provider<UserRepository> provider) {
        this.provider = provider;
    }

    public static UpdateNicknameUseCaseFactory create(Provider<UserRepository> provider) {
        return new UpdateNicknameUseCaseFactory(provider);
    }

    /**
     * A new UpdateNicknameUseCase is created on each call from a freshly resolved UserRepository.
     */
    public static UpdateNicknameUseCase newInstance(Provider<UserRepository> provider) {
        return new UpdateNicknameUseCase(provider.get());
    }

    @Override
    public UpdateNicknameUseCase get() {
        return newInstance(provider);
    }

}
