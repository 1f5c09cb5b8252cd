/*
 * Produces ChangePasswordViewModel on demand from a SubmitRequestUseCase provider and an analytics
 * provider. The constructor and create only store the two providers. get() passes them to
 * provideInstance, which calls each provider once per build.
 */
package es.prinevan.games.migo.presentation.initial.viewmodel;

import app.domain.usecase.SubmitRequestUseCase;

import dagger.internal.Factory;

import es.prinevan.games.migo.core.platform.PinpointAnalyticsManager;

import javax.inject.Provider;

/**
 * Supplies ChangePasswordViewModel; the changePasswordUseCase field holds a SubmitRequestUseCase
 * provider.
 */
public final class ChangePasswordViewModelFactory implements Factory<ChangePasswordViewModel> {
    private final Provider<SubmitRequestUseCase> changePasswordUseCase;
    private final Provider<PinpointAnalyticsManager> analyticsManager;

    /**
     * There are no null checks, so a null provider fails only later, when get() reaches
     * provideInstance.
     */
    public ChangePasswordViewModelFactory(Provider<SubmitRequestUseCase> provider, Provider<PinpointAnalyticsManager> provider2) {
        this.changePasswordUseCase = provider;
        this.analyticsManager = provider2;
    }

    public static ChangePasswordViewModelFactory create(Provider<SubmitRequestUseCase> provider, Provider<PinpointAnalyticsManager> provider2) {
        return new ChangePasswordViewModelFactory(provider, provider2);
    }

    public static ChangePasswordViewModel provideInstance(Provider<SubmitRequestUseCase> provider, Provider<PinpointAnalyticsManager> provider2) {
        // Each call resolves both providers again and returns a new view model.
        return new ChangePasswordViewModel(provider.get(), provider2.get());
    }

    @Override
    public ChangePasswordViewModel get() {
        // Every call is routed through provideInstance, so the instance path and the static path
        // build the view model the same way.
        return provideInstance(this.changePasswordUseCase, this.analyticsManager);
    }
}
