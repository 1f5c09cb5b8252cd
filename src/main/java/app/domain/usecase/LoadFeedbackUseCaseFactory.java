package app.domain.usecase;

import app.data.repository.MigoRepository;
import javax.inject.Provider;

/**
 * Builds LoadFeedbackUseCase from a stored MigoRepository provider. The constructor never resolves it.
 */
public final class LoadFeedbackUseCaseFactory implements dagger.internal.Factory<LoadFeedbackUseCase> {
    private final Provider<MigoRepository> provider;

    public LoadFeedbackUseCaseFactory(Provider<MigoRepository> provider) {
        this.provider = provider;
    }

    public static LoadFeedbackUseCaseFactory create(Provider<MigoRepository> provider) {
        return new LoadFeedbackUseCaseFactory(provider);
    }

    /**
     * Resolves MigoRepository on every call and returns a new use case each time.
     */
    public static LoadFeedbackUseCase newInstance(Provider<MigoRepository> provider) {
        return new LoadFeedbackUseCase(provider.get());
    }

    @Override
    public LoadFeedbackUseCase get() {
        return newInstance(provider);
    }

}
