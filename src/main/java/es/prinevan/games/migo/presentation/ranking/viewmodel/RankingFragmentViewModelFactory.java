/*
 * Builds RankingFragmentViewModel for Dagger from one stored provider. The constructor and
 * create() only keep the provider. get() hands it to the static provideInstance(), which is the
 * one place that calls provider.get() and the view model's constructor, so both routes build the
 * view model the same way.
 */
package es.prinevan.games.migo.presentation.ranking.viewmodel;

import app.domain.usecase.GetRankingUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies RankingFragmentViewModel; each get() resolves the provider again and returns a new instance.
 */
public final class RankingFragmentViewModelFactory implements Factory<RankingFragmentViewModel> {
    private final Provider<GetRankingUseCase> getRankingUseCase;

    public RankingFragmentViewModelFactory(Provider<GetRankingUseCase> provider) {
        this.getRankingUseCase = provider;
    }

    public static RankingFragmentViewModelFactory create(Provider<GetRankingUseCase> provider) {
        return new RankingFragmentViewModelFactory(provider);
    }

    public static RankingFragmentViewModel provideInstance(Provider<GetRankingUseCase> provider) {
        return new RankingFragmentViewModel(provider.get());
    }

    @Override
    public RankingFragmentViewModel get() {
        return provideInstance(this.getRankingUseCase);
    }
}
