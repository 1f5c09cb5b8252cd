/*
 * Builds SettingsViewModel for Dagger from seven stored providers: five use cases, the analytics
 * manager and Crashlytics. The constructor and create() only keep them. get() passes all seven
 * fields to the static provideInstance(), which resolves each one and calls the view model's
 * constructor. Only argument position ties each provider to its place, so the order must match in
 * the constructor, create(), provideInstance() and the call in get().
 */
package es.prinevan.games.migo.presentation.settings.viewmodel;

import app.domain.usecase.FetchByKeyUseCase;
import app.domain.usecase.FetchItemUseCase;
import app.domain.usecase.GetDetailUseCase;
import app.domain.usecase.GetEmailUseCase;
import app.domain.usecase.SignOutUseCase;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.internal.Factory;

import es.prinevan.games.migo.core.platform.PinpointAnalyticsManager;

import javax.inject.Provider;

/**
 * Supplies SettingsViewModel; each get() resolves the providers again and returns a new instance.
 */
public final class SettingsViewModelFactory implements Factory<SettingsViewModel> {
    /**
     * Field names and their types do not pair up by wording; for example, getHelpUseCase holds a
     * FetchByKeyUseCase. Constructor position, not the name, decides which value reaches the view
     * model.
     */
    private final Provider<SignOutUseCase> signOutUseCase;
    private final Provider<FetchByKeyUseCase> getHelpUseCase;
    private final Provider<GetDetailUseCase> getTermsUseCase;
    private final Provider<FetchItemUseCase> getPrivacyUseCase;
    private final Provider<GetEmailUseCase> getEmailUseCase;
    private final Provider<PinpointAnalyticsManager> analyticsManager;
    private final Provider<FirebaseCrashlytics> crashlytics;

    public SettingsViewModelFactory(Provider<SignOutUseCase> provider, Provider<FetchByKeyUseCase> provider2, Provider<GetDetailUseCase> provider3, Provider<FetchItemUseCase> provider4, Provider<GetEmailUseCase> provider5, Provider<PinpointAnalyticsManager> provider6, Provider<FirebaseCrashlytics> provider7) {
        this.signOutUseCase = provider;
        this.getHelpUseCase = provider2;
        this.getTermsUseCase = provider3;
        this.getPrivacyUseCase = provider4;
        this.getEmailUseCase = provider5;
        this.analyticsManager = provider6;
        this.crashlytics = provider7;
    }

    public static SettingsViewModelFactory create(Provider<SignOutUseCase> provider, Provider<FetchByKeyUseCase> provider2, Provider<GetDetailUseCase> provider3, Provider<FetchItemUseCase> provider4, Provider<GetEmailUseCase> provider5, Provider<PinpointAnalyticsManager> provider6, Provider<FirebaseCrashlytics> provider7) {
        return new SettingsViewModelFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7);
    }

    public static SettingsViewModel provideInstance(Provider<SignOutUseCase> provider, Provider<FetchByKeyUseCase> provider2, Provider<GetDetailUseCase> provider3, Provider<FetchItemUseCase> provider4, Provider<GetEmailUseCase> provider5, Provider<PinpointAnalyticsManager> provider6, Provider<FirebaseCrashlytics> provider7) {
        // Each provider is resolved once per call, left to right, so one get() yields exactly one
        // value of each dependency for the new view model.
        return new SettingsViewModel(provider.get(), provider2.get(), provider3.get(), provider4.get(), provider5.get(), provider6.get(), provider7.get());
    }

    @Override
    public SettingsViewModel get() {
        return provideInstance(this.signOutUseCase, this.getHelpUseCase, this.getTermsUseCase, this.getPrivacyUseCase, this.getEmailUseCase, this.analyticsManager, this.crashlytics);
    }
}
