/*
 * Creates InitialActivityViewModel from eight dependencies: sign-up confirmation, code resend,
 * flag fetching, nickname check, sign-out, analytics, user-data fetching and Crashlytics. The
 * constructor and create store the eight providers in one fixed order. get() forwards them in that
 * same order to provideInstance, which resolves each one and passes the results by position. Every
 * parameter has a distinct type, so a reordered argument inside this class fails to compile
 * instead of silently miswiring.
 */
package es.prinevan.games.migo.presentation.initial.viewmodel;

import app.domain.usecase.ExistsNicknameUseCase;
import app.domain.usecase.ConfirmSignUpUseCase;
import app.domain.usecase.FetchFlagUseCase;
import app.domain.usecase.FetchUserDataUseCase;
import app.domain.usecase.ResendConfirmationCodeUseCase;
import app.domain.usecase.SignOutUseCase;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.internal.Factory;

import es.prinevan.games.migo.core.platform.PinpointAnalyticsManager;

import javax.inject.Provider;

/**
 * Builds InitialActivityViewModel from eight providers, resolved only when get() or
 * provideInstance runs.
 */
public final class InitialActivityViewModelFactory implements Factory<InitialActivityViewModel> {
    /**
     * Holds the ConfirmSignUpUseCase provider. It is the first argument everywhere and is resolved
     * first on each build.
     */
    private final Provider<ConfirmSignUpUseCase> deleteItemUseCase;
    /**
     * Holds the ResendConfirmationCodeUseCase provider, resolved second.
     */
    private final Provider<ResendConfirmationCodeUseCase> loadFeedbackStatusUseCase;
    private final Provider<FetchFlagUseCase> fetchFlagUseCase;
    private final Provider<ExistsNicknameUseCase> checkEnabledUseCase;
    private final Provider<SignOutUseCase> signOutUseCase;
    /**
     * The analytics provider is sixth in every parameter list, between sign-out and user-data
     * fetching.
     */
    private final Provider<PinpointAnalyticsManager> analyticsManager;
    private final Provider<FetchUserDataUseCase> fetchUserDataUseCase;
    /**
     * Holds the Crashlytics provider, which is last and resolved only after the other seven
     * succeed.
     */
    private final Provider<FirebaseCrashlytics> crashlytics;

    /**
     * Stored without null checks; a null provider surfaces as a NullPointerException at build
     * time, not here.
     */
    public InitialActivityViewModelFactory(Provider<ConfirmSignUpUseCase> provider, Provider<ResendConfirmationCodeUseCase> provider2, Provider<FetchFlagUseCase> provider3, Provider<ExistsNicknameUseCase> provider4, Provider<SignOutUseCase> provider5, Provider<PinpointAnalyticsManager> provider6, Provider<FetchUserDataUseCase> provider7, Provider<FirebaseCrashlytics> provider8) {
        this.deleteItemUseCase = provider;
        this.loadFeedbackStatusUseCase = provider2;
        this.fetchFlagUseCase = provider3;
        this.checkEnabledUseCase = provider4;
        this.signOutUseCase = provider5;
        this.analyticsManager = provider6;
        this.fetchUserDataUseCase = provider7;
        this.crashlytics = provider8;
    }

    /**
     * Returns a new factory on every call and touches no provider.
     */
    public static InitialActivityViewModelFactory create(Provider<ConfirmSignUpUseCase> provider, Provider<ResendConfirmationCodeUseCase> provider2, Provider<FetchFlagUseCase> provider3, Provider<ExistsNicknameUseCase> provider4, Provider<SignOutUseCase> provider5, Provider<PinpointAnalyticsManager> provider6, Provider<FetchUserDataUseCase> provider7, Provider<FirebaseCrashlytics> provider8) {
        return new InitialActivityViewModelFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8);
    }

    public static InitialActivityViewModel provideInstance(Provider<ConfirmSignUpUseCase> provider, Provider<ResendConfirmationCodeUseCase> provider2, Provider<FetchFlagUseCase> provider3, Provider<ExistsNicknameUseCase> provider4, Provider<SignOutUseCase> provider5, Provider<PinpointAnalyticsManager> provider6, Provider<FetchUserDataUseCase> provider7, Provider<FirebaseCrashlytics> provider8) {
        // Order must match the InitialActivityViewModel constructor, with analyticsManager sixth,
        // before fetchUserDataUseCase. Providers resolve left to right, and a throwing one stops
        // the build before later ones are called.
        return new InitialActivityViewModel(provider.get(), provider2.get(), provider3.get(), provider4.get(), provider5.get(), provider6.get(), provider7.get(), provider8.get());
    }

    @Override
    public InitialActivityViewModel get() {
        // Fields are passed in the order the constructor stored them. For example, the sixth
        // field, analyticsManager, becomes the sixth argument and is resolved sixth.
        return provideInstance(this.deleteItemUseCase, this.loadFeedbackStatusUseCase, this.fetchFlagUseCase, this.checkEnabledUseCase, this.signOutUseCase, this.analyticsManager, this.fetchUserDataUseCase, this.crashlytics);
    }
}
