package app.domain.usecase;

import app.data.repository.MigoRepository;
import javax.inject.Provider;

/**
 * Builds SendChallengeAnswerUseCase from a MigoRepository provider. The constructor never resolves it.
 */
public final class SendChallengeAnswerUseCaseFactory implements dagger.internal.Factory<SendChallengeAnswerUseCase> {
    private final Provider<MigoRepository> provider;

    public SendChallengeAnswerUseCaseFactory(Provider<MigoRepository> provider) {
        this.provider = provider;
    }

    public static SendChallengeAnswerUseCaseFactory create(Provider<MigoRepository> provider) {
        return new SendChallengeAnswerUseCaseFactory(provider);
    }

    /**
     * Resolves MigoRepository per call and constructs a new SendChallengeAnswerUseCase each time.
     */
    public static SendChallengeAnswerUseCase newInstance(Provider<MigoRepository> provider) {
        return new SendChallengeAnswerUseCase(provider.get());
    }

    @Override
    public SendChallengeAnswerUseCase get() {
        return newInstance(provider);
    }

}
