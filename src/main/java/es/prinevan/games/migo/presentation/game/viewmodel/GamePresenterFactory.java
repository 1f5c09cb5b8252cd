/*
 * Produces GameViewModel instances from eleven providers, from GetInitialMigoUseCase through
 * FirebaseCrashlytics. The constructor or the static create stores the providers. get() passes
 * them to provideInstance, which resolves each one and hands the results to the GameViewModel
 * constructor in a fixed positional order. Nothing is cached, so every get() call yields a new
 * ViewModel.
 */
package es.prinevan.games.migo.presentation.game.viewmodel;

import app.domain.usecase.SendNotificationTokenUseCase;
import app.domain.usecase.GetOnboardingUseCase;
import app.domain.usecase.GetInitialMigoUseCase;
import app.domain.usecase.GetProactiveChallengesUseCase;
import app.domain.usecase.SendChallengeAnswerUseCase;
import app.domain.usecase.LoadProfileUseCase;
import app.domain.usecase.RetryGameUseCase;
import app.domain.usecase.SignOutUseCase;
import app.domain.usecase.SyncDataUseCase;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.internal.Factory;

import es.prinevan.games.migo.core.platform.PinpointAnalyticsManager;

import javax.inject.Provider;

public final class GamePresenterFactory implements Factory<GameViewModel> {
    /**
     * Go by each field's generic type rather than its name. This one holds the
     * GetInitialMigoUseCase provider, getItemUseCase holds SendChallengeAnswerUseCase,
     * createDraftUseCase holds SendNotificationTokenUseCase and logoutUseCase holds
     * RetryGameUseCase.
     */
    private final Provider<GetInitialMigoUseCase> fetchListUseCase2;
    private final Provider<LoadProfileUseCase> loadProfileUseCase;
    private final Provider<GetOnboardingUseCase> fetchListUseCase;
    private final Provider<GetProactiveChallengesUseCase> fetchStatusUseCase;
    private final Provider<SyncDataUseCase> syncDataUseCase;
    private final Provider<SendChallengeAnswerUseCase> getItemUseCase;
    private final Provider<SendNotificationTokenUseCase> createDraftUseCase;
    private final Provider<SignOutUseCase> signOutUseCase;
    private final Provider<RetryGameUseCase> logoutUseCase;
    private final Provider<PinpointAnalyticsManager> analyticsManager;
    private final Provider<FirebaseCrashlytics> crashlytics;

    /**
     * Stores the providers without resolving them. provider through provider11 map in order onto
     * the fields, so the first argument ends up in fetchListUseCase2 and the ninth in
     * logoutUseCase.
     */
    public GamePresenterFactory(Provider<GetInitialMigoUseCase> provider, Provider<LoadProfileUseCase> provider2, Provider<GetOnboardingUseCase> provider3, Provider<GetProactiveChallengesUseCase> provider4, Provider<SyncDataUseCase> provider5, Provider<SendChallengeAnswerUseCase> provider6, Provider<SendNotificationTokenUseCase> provider7, Provider<SignOutUseCase> provider8, Provider<RetryGameUseCase> provider9, Provider<PinpointAnalyticsManager> provider10, Provider<FirebaseCrashlytics> provider11) {
        this.fetchListUseCase2 = provider;
        this.loadProfileUseCase = provider2;
        this.fetchListUseCase = provider3;
        this.fetchStatusUseCase = provider4;
        this.syncDataUseCase = provider5;
        this.getItemUseCase = provider6;
        this.createDraftUseCase = provider7;
        this.signOutUseCase = provider8;
        this.logoutUseCase = provider9;
        this.analyticsManager = provider10;
        this.crashlytics = provider11;
    }

    /**
     * Static entry point that does the same as the constructor and resolves no provider.
     */
    public static GamePresenterFactory create(Provider<GetInitialMigoUseCase> provider, Provider<LoadProfileUseCase> provider2, Provider<GetOnboardingUseCase> provider3, Provider<GetProactiveChallengesUseCase> provider4, Provider<SyncDataUseCase> provider5, Provider<SendChallengeAnswerUseCase> provider6, Provider<SendNotificationTokenUseCase> provider7, Provider<SignOutUseCase> provider8, Provider<RetryGameUseCase> provider9, Provider<PinpointAnalyticsManager> provider10, Provider<FirebaseCrashlytics> provider11) {
        return new GamePresenterFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11);
    }

    /**
     * Resolves every provider here, in order from provider to provider11, and passes each result
     * into the same position of the GameViewModel constructor. A reordering on either side must be
     * mirrored on the other, or a dependency lands in the wrong parameter.
     */
    public static GameViewModel provideInstance(Provider<GetInitialMigoUseCase> provider, Provider<LoadProfileUseCase> provider2, Provider<GetOnboardingUseCase> provider3, Provider<GetProactiveChallengesUseCase> provider4, Provider<SyncDataUseCase> provider5, Provider<SendChallengeAnswerUseCase> provider6, Provider<SendNotificationTokenUseCase> provider7, Provider<SignOutUseCase> provider8, Provider<RetryGameUseCase> provider9, Provider<PinpointAnalyticsManager> provider10, Provider<FirebaseCrashlytics> provider11) {
        return new GameViewModel(provider.get(), provider2.get(), provider3.get(), provider4.get(), provider5.get(), provider6.get(), provider7.get(), provider8.get(), provider9.get(), provider10.get(), provider11.get());
    }

    @Override
    public GameViewModel get() {
        // Passes the fields in the same order the constructor received them, so get() rebuilds the
        // ViewModel with the exact provider layout given at creation.
        return provideInstance(this.fetchListUseCase2, this.loadProfileUseCase, this.fetchListUseCase, this.fetchStatusUseCase, this.syncDataUseCase, this.getItemUseCase, this.createDraftUseCase, this.signOutUseCase, this.logoutUseCase, this.analyticsManager, this.crashlytics);
    }
}
