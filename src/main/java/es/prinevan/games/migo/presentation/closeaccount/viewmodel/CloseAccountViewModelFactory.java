/*
 * Builds CloseAccountViewModel instances from four providers: a ClearSessionUseCase, a
 * SignOutUseCase, the PinpointAnalyticsManager and FirebaseCrashlytics. The constructor or the
 * static create keeps the providers without resolving them. Each get() call hands them to
 * provideInstance, which resolves every provider and passes the results by position to the
 * CloseAccountViewModel constructor.
 */
package es.prinevan.games.migo.presentation.closeaccount.viewmodel;

import dagger.internal.Factory;

import app.domain.usecase.ClearSessionUseCase;
import app.domain.usecase.SignOutUseCase;

import es.prinevan.games.migo.core.platform.PinpointAnalyticsManager;

import javax.inject.Provider;

public final class CloseAccountViewModelFactory implements Factory<CloseAccountViewModel> {
    /**
     * Holds the ClearSessionUseCase provider; it is passed first, so its value fills the ViewModel
     * constructor's first argument.
     */
    private final Provider<ClearSessionUseCase> closeAccountUseCase;
    private final Provider<SignOutUseCase> signOutUseCase;
    private final Provider<PinpointAnalyticsManager> analyticsManager;
    private final Provider<com.google.firebase.crashlytics.FirebaseCrashlytics> crashlytics;

    public CloseAccountViewModelFactory(Provider<ClearSessionUseCase> provider, Provider<SignOutUseCase> provider2, Provider<PinpointAnalyticsManager> provider3, Provider<com.google.firebase.crashlytics.FirebaseCrashlytics> provider4) {
        this.closeAccountUseCase = provider;
        this.signOutUseCase = provider2;
        this.analyticsManager = provider3;
        this.crashlytics = provider4;
    }

    public static CloseAccountViewModelFactory create(Provider<ClearSessionUseCase> provider, Provider<SignOutUseCase> provider2, Provider<PinpointAnalyticsManager> provider3, Provider<com.google.firebase.crashlytics.FirebaseCrashlytics> provider4) {
        return new CloseAccountViewModelFactory(provider, provider2, provider3, provider4);
    }

    /**
     * Calls get() on each provider only at this point, so the ViewModel receives whatever the
     * providers return at this moment; the argument order must stay aligned with the
     * CloseAccountViewModel constructor.
     */
    public static CloseAccountViewModel provideInstance(Provider<ClearSessionUseCase> provider, Provider<SignOutUseCase> provider2, Provider<PinpointAnalyticsManager> provider3, Provider<com.google.firebase.crashlytics.FirebaseCrashlytics> provider4) {
        return new CloseAccountViewModel(provider.get(), provider2.get(), provider3.get(), provider4.get());
    }

    @Override
    public CloseAccountViewModel get() {
        // Builds a new CloseAccountViewModel on every call, because nothing is cached in this
        // factory.
        return provideInstance(this.closeAccountUseCase, this.signOutUseCase, this.analyticsManager, this.crashlytics);
    }
}
