package app.domain.usecase;

import app.data.repository.PlatformApi;
import javax.inject.Provider;

/**
 * Builds SubmitFeedbackUseCase from a PlatformApi provider. A null provider only fails when get()
 * runs.
 */
public final class SubmitFeedbackUseCaseFactory implements dagger.internal.Factory<SubmitFeedbackUseCase> {
    private final Provider<PlatformApi> provider;

    public SubmitFeedbackUseCaseFactory(Provider<PlatformApi> provider) {
        this.provider = provider;
    }

    public static SubmitFeedbackUseCaseFactory create(Provider<PlatformApi> provider) {
        return new SubmitFeedbackUseCaseFactory(provider);
    }

    /**
     * Resolves PlatformApi on every call and returns a separate SubmitFeedbackUseCase each time.
     */
    public static SubmitFeedbackUseCase newInstance(Provider<PlatformApi> provider) {
        return new SubmitFeedbackUseCase(provider.get());
    }

    @Override
    public SubmitFeedbackUseCase get() {
        return newInstance(provider);
    }

}
