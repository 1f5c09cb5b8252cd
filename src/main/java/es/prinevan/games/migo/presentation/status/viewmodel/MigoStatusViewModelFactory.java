package es.prinevan.games.migo.presentation.status.viewmodel;

import app.domain.usecase.LoadFeedbackUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies MigoStatusViewModel; each get() resolves the provider again and returns a new instance.
 */
public final class MigoStatusViewModelFactory implements Factory<MigoStatusViewModel> {
    private final Provider<LoadFeedbackUseCase> migoStatusUseCase;

    public MigoStatusViewModelFactory(Provider<LoadFeedbackUseCase> provider) {
        this.migoStatusUseCase = provider;
    }

    public static MigoStatusViewModelFactory create(Provider<LoadFeedbackUseCase> provider) {
        return new MigoStatusViewModelFactory(provider);
    }

    public static MigoStatusViewModel provideInstance(Provider<LoadFeedbackUseCase> provider) {
        return new MigoStatusViewModel(provider.get());
    }

    @Override
    public MigoStatusViewModel get() {
        return provideInstance(this.migoStatusUseCase);
    }
}
