/*
 * Builds ChallengeFinderViewModel objects from a single SendProactiveChallengeUseCase provider.
 * The constructor or create keeps the provider, and each get() call routes it through
 * provideInstance, which resolves it and constructs a fresh ViewModel.
 */
package es.prinevan.games.migo.presentation.game.viewmodel;

import app.domain.usecase.SendProactiveChallengeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameViewModelFactory implements Factory<ChallengeFinderViewModel> {
    private final Provider<SendProactiveChallengeUseCase> sendProactiveChallengeUseCase;

    public GameViewModelFactory(Provider<SendProactiveChallengeUseCase> provider) {
        this.sendProactiveChallengeUseCase = provider;
    }

    public static GameViewModelFactory create(Provider<SendProactiveChallengeUseCase> provider) {
        return new GameViewModelFactory(provider);
    }

    /**
     * The provider is resolved on each call, not when the factory is created.
     */
    public static ChallengeFinderViewModel provideInstance(Provider<SendProactiveChallengeUseCase> provider) {
        return new ChallengeFinderViewModel(provider.get());
    }

    @Override
    public ChallengeFinderViewModel get() {
        return provideInstance(this.sendProactiveChallengeUseCase);
    }
}
