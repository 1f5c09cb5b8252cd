/*
 * Builds RankingViewModel for Dagger around a FetchUserDataUseCase provider. create() and the
 * constructor only store it. get() delegates to the static provideInstance(), which resolves the
 * use case and passes it to the view model's constructor, so both routes share one construction
 * step.
 */
package es.prinevan.games.migo.presentation.ranking.viewmodel;

import app.domain.usecase.FetchUserDataUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies RankingViewModel; each get() resolves the provider again and returns a new instance.
 */
public final class RankingViewModelFactory implements Factory<RankingViewModel> {
    private final Provider<FetchUserDataUseCase> getUserSubUseCase;

    public RankingViewModelFactory(Provider<FetchUserDataUseCase> provider) {
        this.getUserSubUseCase = provider;
    }

    public static RankingViewModelFactory create(Provider<FetchUserDataUseCase> provider) {
        return new RankingViewModelFactory(provider);
    }

    public static RankingViewModel provideInstance(Provider<FetchUserDataUseCase> provider) {
        return new RankingViewModel(provider.get());
    }

    @Override
    public RankingViewModel get() {
        return provideInstance(this.getUserSubUseCase);
    }
}
