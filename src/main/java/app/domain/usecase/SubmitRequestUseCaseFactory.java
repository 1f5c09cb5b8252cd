package app.domain.usecase;

import app.data.repository.UserRepository;
import javax.inject.Provider;

/**
 * Builds SubmitRequestUseCase from a UserRepository provider that is stored here but not resolved.
 */
public final class SubmitRequestUseCaseFactory implements dagger.internal.Factory<SubmitRequestUseCase> {
    private final Provider<UserRepository> provider;

    public SubmitRequestUseCaseFactory(Provider<UserRepository> provider) {
        this.provider = provider;
    }

    public static SubmitRequestUseCaseFactory create(Provider<UserRepository> provider) {
        return new SubmitRequestUseCaseFactory(provider);
    }

    /**
     * Each call resolves UserRepository again and returns a separate SubmitRequestUseCase instance.
     */
    public static SubmitRequestUseCase newInstance(Provider<UserRepository> provider) {
        return new SubmitRequestUseCase(provider.get());
    }

    @Override
    public SubmitRequestUseCase get() {
        return newInstance(provider);
    }

}
