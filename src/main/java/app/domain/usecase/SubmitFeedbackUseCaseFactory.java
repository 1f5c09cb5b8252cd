package app.domain.usecase;

import app.data.repository.UserRepository;
import javax.inject.Provider;

/**
 * Builds SubmitFeedbackUseCase from a UserRepository provider. A null provider only fails when get()
 * runs.
 */
public final class SubmitFeedbackUseCaseFactory implements dagger.internal.Factory<SubmitFeedbackUseCase> {
    private final Provider<UserRepository> provider;

    public SubmitFeedbackUseCaseFactory(Provider<UserRepository> provider) {
        this.provider = provider;
    }

    public static SubmitFeedbackUseCaseFactory create(Provider<UserRepository> provider) {
        return new SubmitFeedbackUseCaseFactory(provider);
    }

    /**
     * Resolves UserRepository on every call and returns a separate SubmitFeedbackUseCase each time.
     */
    public static SubmitFeedbackUseCase newInstance(Provider<UserRepository> provider) {
        return new SubmitFeedbackUseCase(provider.get());
    }

    @Override
    public SubmitFeedbackUseCase get() {
        return newInstance(provider);
    }

}
