/*
 * Assembles InitialFragmentViewModel from eleven dependencies: registration status, sign-up,
 * password login, user-info saving, detail and item lookups, code resend, nickname check,
 * sign-out, analytics and Crashlytics. A factory instance only holds the providers. Building
 * happens in the static provideInstance, which both get() and direct static callers use. The
 * eleven parameter types are all distinct, so a reordered argument between the constructor,
 * create, get() and provideInstance fails to compile.
 */
package es.prinevan.games.migo.presentation.initial.viewmodel;

import app.domain.usecase.ExistsNicknameUseCase;
import app.domain.usecase.GetRegistrationStatusUseCase;
import app.domain.usecase.FetchItemUseCase;
import app.domain.usecase.GetDetailUseCase;
import app.domain.usecase.ResendConfirmationCodeUseCase;
import app.domain.usecase.SaveUserInfoUseCase;
import app.domain.usecase.SignOutUseCase;
import app.domain.usecase.LoginPasswordUseCase;
import app.domain.usecase.SignUpUseCase;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.internal.Factory;

import es.prinevan.games.migo.core.platform.PinpointAnalyticsManager;

import javax.inject.Provider;

/**
 * Builds InitialFragmentViewModel from eleven providers; each get() resolves all of them and returns a new
 * instance.
 */
public final class InitialFragmentViewModelFactory implements Factory<InitialFragmentViewModel> {
    /**
     * Holds the GetRegistrationStatusUseCase provider. It is the first argument everywhere, so it
     * is resolved before every other provider.
     */
    private final Provider<GetRegistrationStatusUseCase> fetchDetailUseCase;
    /**
     * Holds the SignUpUseCase provider, second in every parameter list.
     */
    private final Provider<SignUpUseCase> submitRequestUseCase2;
    /**
     * Holds the LoginPasswordUseCase provider, third in every parameter list.
     */
    private final Provider<LoginPasswordUseCase> submitFeedbackUseCase;
    /**
     * Fourth provider. Its type is also taken by LoginSamlViewModelFactory, where it comes last
     * instead.
     */
    private final Provider<SaveUserInfoUseCase> saveUserInfoUseCase;
    private final Provider<GetDetailUseCase> getDetailUseCase;
    private final Provider<FetchItemUseCase> fetchItemUseCase;
    /**
     * The seventh to ninth providers share their types with InitialActivityViewModelFactory,
     * though they sit at different positions there.
     */
    private final Provider<ResendConfirmationCodeUseCase> loadFeedbackStatusUseCase;
    private final Provider<ExistsNicknameUseCase> checkEnabledUseCase;
    private final Provider<SignOutUseCase> signOutUseCase;
    /**
     * Tenth provider, so analytics is resolved after sign-out and just before Crashlytics on every
     * build.
     */
    private final Provider<PinpointAnalyticsManager> analyticsManager;
    /**
     * Last provider. It is called only if the ten before it all returned without throwing.
     */
    private final Provider<FirebaseCrashlytics> crashlytics;

    /**
     * Parameter order here, in create and in provideInstance must stay the same, since each
     * position is copied straight through.
     */
    public InitialFragmentViewModelFactory(Provider<GetRegistrationStatusUseCase> provider, Provider<SignUpUseCase> provider2, Provider<LoginPasswordUseCase> provider3, Provider<SaveUserInfoUseCase> provider4, Provider<GetDetailUseCase> provider5, Provider<FetchItemUseCase> provider6, Provider<ResendConfirmationCodeUseCase> provider7, Provider<ExistsNicknameUseCase> provider8, Provider<SignOutUseCase> provider9, Provider<PinpointAnalyticsManager> provider10, Provider<FirebaseCrashlytics> provider11) {
        // The constructor only assigns fields and calls none of the providers.
        this.fetchDetailUseCase = provider;
        this.submitRequestUseCase2 = provider2;
        this.submitFeedbackUseCase = provider3;
        this.saveUserInfoUseCase = provider4;
        this.getDetailUseCase = provider5;
        this.fetchItemUseCase = provider6;
        this.loadFeedbackStatusUseCase = provider7;
        this.checkEnabledUseCase = provider8;
        this.signOutUseCase = provider9;
        this.analyticsManager = provider10;
        this.crashlytics = provider11;
    }

    /**
     * Static twin of the constructor. It builds a new factory per call and resolves nothing.
     */
    public static InitialFragmentViewModelFactory create(Provider<GetRegistrationStatusUseCase> provider, Provider<SignUpUseCase> provider2, Provider<LoginPasswordUseCase> provider3, Provider<SaveUserInfoUseCase> provider4, Provider<GetDetailUseCase> provider5, Provider<FetchItemUseCase> provider6, Provider<ResendConfirmationCodeUseCase> provider7, Provider<ExistsNicknameUseCase> provider8, Provider<SignOutUseCase> provider9, Provider<PinpointAnalyticsManager> provider10, Provider<FirebaseCrashlytics> provider11) {
        return new InitialFragmentViewModelFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11);
    }

    public static InitialFragmentViewModel provideInstance(Provider<GetRegistrationStatusUseCase> provider, Provider<SignUpUseCase> provider2, Provider<LoginPasswordUseCase> provider3, Provider<SaveUserInfoUseCase> provider4, Provider<GetDetailUseCase> provider5, Provider<FetchItemUseCase> provider6, Provider<ResendConfirmationCodeUseCase> provider7, Provider<ExistsNicknameUseCase> provider8, Provider<SignOutUseCase> provider9, Provider<PinpointAnalyticsManager> provider10, Provider<FirebaseCrashlytics> provider11) {
        // Arguments follow the InitialFragmentViewModel constructor's order and resolve left to right; if
        // one provider throws, the rest are skipped and nothing is built.
        return new InitialFragmentViewModel(provider.get(), provider2.get(), provider3.get(), provider4.get(), provider5.get(), provider6.get(), provider7.get(), provider8.get(), provider9.get(), provider10.get(), provider11.get());
    }

    @Override
    public InitialFragmentViewModel get() {
        // Delegates to the static path so both ways of building resolve the same providers in the
        // same order.
        return provideInstance(this.fetchDetailUseCase, this.submitRequestUseCase2, this.submitFeedbackUseCase, this.saveUserInfoUseCase, this.getDetailUseCase, this.fetchItemUseCase, this.loadFeedbackStatusUseCase, this.checkEnabledUseCase, this.signOutUseCase, this.analyticsManager, this.crashlytics);
    }
}
