package es.prinevan.games.migo.presentation.initial.viewmodel;

import app.domain.usecase.FetchBundleUseCase;

import dagger.internal.Factory;

import es.prinevan.games.migo.core.platform.PinpointAnalyticsManager;

import javax.inject.Provider;

/**
 * Supplies AskForPasswordResetViewModel; the askForPasswordResetUseCase field holds a
 * FetchBundleUseCase provider.
 */
public final class InitialViewModelFactory implements Factory<AskForPasswordResetViewModel> {
    private final Provider<FetchBundleUseCase> askForPasswordResetUseCase;
    private final Provider<PinpointAnalyticsManager> analyticsManager;

    public InitialViewModelFactory(Provider<FetchBundleUseCase> provider, Provider<PinpointAnalyticsManager> provider2) {
        this.askForPasswordResetUseCase = provider;
        this.analyticsManager = provider2;
    }

    public static InitialViewModelFactory create(Provider<FetchBundleUseCase> provider, Provider<PinpointAnalyticsManager> provider2) {
        return new InitialViewModelFactory(provider, provider2);
    }

    public static AskForPasswordResetViewModel provideInstance(Provider<FetchBundleUseCase> provider, Provider<PinpointAnalyticsManager> provider2) {
        // Both providers are called on every build, the use case first, then the analytics
        // manager.
        return new AskForPasswordResetViewModel(provider.get(), provider2.get());
    }

    @Override
    public AskForPasswordResetViewModel get() {
        return provideInstance(this.askForPasswordResetUseCase, this.analyticsManager);
    }
}
