/*
 * Creates LoginSamlViewModel from five providers: an enable-setting use case, nickname check,
 * sign-out, analytics and user-info saving. The factory holds the providers only. get() forwards
 * them to the static provideInstance, which calls each provider once per build in declaration
 * order. create mirrors the constructor for callers that prefer a static entry point.
 */
package es.prinevan.games.migo.presentation.initial.viewmodel;

import app.domain.usecase.ExistsNicknameUseCase;
import app.domain.usecase.SaveUserInfoUseCase;
import app.domain.usecase.SetEnabledUseCase;
import app.domain.usecase.SignOutUseCase;

import dagger.internal.Factory;

import es.prinevan.games.migo.core.platform.PinpointAnalyticsManager;

import javax.inject.Provider;

/**
 * Supplies LoginSamlViewModel from five providers; each get() builds a fresh instance.
 */
public final class LoginSamlViewModelFactory implements Factory<LoginSamlViewModel> {
    /**
     * Holds the SetEnabledUseCase provider, the first argument everywhere, so it is resolved
     * before any other provider on each build.
     */
    private final Provider<SetEnabledUseCase> setEnabledUseCase;
    private final Provider<ExistsNicknameUseCase> checkEnabledUseCase;
    private final Provider<SignOutUseCase> signOutUseCase;
    private final Provider<PinpointAnalyticsManager> analyticsManager;
    /**
     * Last in every parameter list, so it is resolved only after the analytics provider has
     * returned.
     */
    private final Provider<SaveUserInfoUseCase> saveUserInfoUseCase;

    /**
     * Providers are kept as given with no null check; failures appear only when a view model is
     * built.
     */
    public LoginSamlViewModelFactory(Provider<SetEnabledUseCase> provider, Provider<ExistsNicknameUseCase> provider2, Provider<SignOutUseCase> provider3, Provider<PinpointAnalyticsManager> provider4, Provider<SaveUserInfoUseCase> provider5) {
        this.setEnabledUseCase = provider;
        this.checkEnabledUseCase = provider2;
        this.signOutUseCase = provider3;
        this.analyticsManager = provider4;
        this.saveUserInfoUseCase = provider5;
    }

    /**
     * Returns a new factory per call. No provider is touched here.
     */
    public static LoginSamlViewModelFactory create(Provider<SetEnabledUseCase> provider, Provider<ExistsNicknameUseCase> provider2, Provider<SignOutUseCase> provider3, Provider<PinpointAnalyticsManager> provider4, Provider<SaveUserInfoUseCase> provider5) {
        return new LoginSamlViewModelFactory(provider, provider2, provider3, provider4, provider5);
    }

    public static LoginSamlViewModel provideInstance(Provider<SetEnabledUseCase> provider, Provider<ExistsNicknameUseCase> provider2, Provider<SignOutUseCase> provider3, Provider<PinpointAnalyticsManager> provider4, Provider<SaveUserInfoUseCase> provider5) {
        // Order must match the LoginSamlViewModel constructor, with saveUserInfoUseCase last;
        // resolution runs left to right.
        return new LoginSamlViewModel(provider.get(), provider2.get(), provider3.get(), provider4.get(), provider5.get());
    }

    @Override
    public LoginSamlViewModel get() {
        // Passes the fields in the order the constructor stored them, so the static path and the
        // instance path resolve the same providers in the same sequence.
        return provideInstance(this.setEnabledUseCase, this.checkEnabledUseCase, this.signOutUseCase, this.analyticsManager, this.saveUserInfoUseCase);
    }
}
