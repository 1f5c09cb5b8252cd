/*
 * Builds AskForPasswordResetViewModel under Dagger's Factory contract: an instance keeps two
 * providers, and get() hands them to the static provideInstance, which resolves them and calls the
 * view model constructor. create only wraps the constructor, so callers can obtain a factory
 * either way. Nothing is fetched until get() or provideInstance runs.
 */
package es.prinevan.games.migo.presentation.initial.viewmodel;

import app.domain.usecase.AskForPasswordResetUseCase;

import dagger.internal.Factory;

import es.prinevan.games.migo.core.platform.PinpointAnalyticsManager;

import javax.inject.Provider;

/**
 * Supplies AskForPasswordResetViewModel; the askForPasswordResetUseCase field holds a
 * AskForPasswordResetUseCase provider.
 */
public final class AskForPasswordResetViewModelFactory implements Factory<AskForPasswordResetViewModel> {
    private final Provider<AskForPasswordResetUseCase> askForPasswordResetUseCase;
    private final Provider<PinpointAnalyticsManager> analyticsManager;

    /**
     * The two Provider types differ, so swapping provider and provider2 here or in create fails to
     * compile instead of miswiring. Neither is null-checked.
     */
    public AskForPasswordResetViewModelFactory(Provider<AskForPasswordResetUseCase> provider, Provider<PinpointAnalyticsManager> provider2) {
        this.askForPasswordResetUseCase = provider;
        this.analyticsManager = provider2;
    }

    public static AskForPasswordResetViewModelFactory create(Provider<AskForPasswordResetUseCase> provider, Provider<PinpointAnalyticsManager> provider2) {
        return new AskForPasswordResetViewModelFactory(provider, provider2);
    }

    public static AskForPasswordResetViewModel provideInstance(Provider<AskForPasswordResetUseCase> provider, Provider<PinpointAnalyticsManager> provider2) {
        // Both providers are called on every build, the use case first, then the analytics
        // manager.
        return new AskForPasswordResetViewModel(provider.get(), provider2.get());
    }

    @Override
    public AskForPasswordResetViewModel get() {
        // Goes through the static path, so each call constructs a new view model from the stored
        // providers.
        return provideInstance(this.askForPasswordResetUseCase, this.analyticsManager);
    }
}
