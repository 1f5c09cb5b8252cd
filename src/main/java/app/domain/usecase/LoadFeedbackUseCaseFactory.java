package app.domain.usecase;

import app.data.repository.RemoteApi;
import javax.inject.Provider;

/**
 * Builds LoadFeedbackUseCase from a stored RemoteApi provider. The constructor never resolves it.
 */
public final class LoadFeedbackUseCaseFactory implements dagger.internal.Factory<LoadFeedbackUseCase> {
    private final Provider<RemoteApi> provider;

    public LoadFeedbackUseCaseFactory(Provider<RemoteApi> provider) {
        this.provider = provider;
    }

    public static LoadFeedbackUseCaseFactory create(Provider<RemoteApi> provider) {
        return new LoadFeedbackUseCaseFactory(provider);
    }

    /**
     * Resolves RemoteApi on every call and returns a new use case each time.
     */
    public static LoadFeedbackUseCase newInstance(Provider<RemoteApi> provider) {
        return new LoadFeedbackUseCase(provider.get());
    }

    @Override
    public LoadFeedbackUseCase get() {
        return newInstance(provider);
    }

}
