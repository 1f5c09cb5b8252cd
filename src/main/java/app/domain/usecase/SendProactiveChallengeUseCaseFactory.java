package app.domain.usecase;

import app.data.repository.MigoRepository;
import javax.inject.Provider;

/**
 * Builds SendProactiveChallengeUseCase from a MigoRepository provider. The provider is stored, not resolved.
 */
public final class SendProactiveChallengeUseCaseFactory implements dagger.internal.Factory<SendProactiveChallengeUseCase> {
    private final Provider<MigoRepository> provider;

    public SendProactiveChallengeUseCaseFactory(Provider<MigoRepository> provider) {
        this.provider = provider;
    }

    public static SendProactiveChallengeUseCaseFactory create(Provider<MigoRepository> provider) {
        return new SendProactiveChallengeUseCaseFactory(provider);
    }

    /**
     * Resolves MigoRepository on every call and returns a distinct SendProactiveChallengeUseCase each time.
     */
    public static SendProactiveChallengeUseCase newInstance(Provider<MigoRepository> provider) {
        return new SendProactiveChallengeUseCase(provider.get());
    }

    @Override
    public SendProactiveChallengeUseCase get() {
        return newInstance(provider);
    }

}
