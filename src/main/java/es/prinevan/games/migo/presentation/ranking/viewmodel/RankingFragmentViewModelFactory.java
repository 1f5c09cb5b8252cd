package es.prinevan.games.migo.presentation.ranking.viewmodel;

import app.domain.usecase.UpdateSettingsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies RankingFragmentViewModel; each get() resolves the provider again and returns a new instance.
 */
public final class RankingFragmentViewModelFactory implements Factory<RankingFragmentViewModel> {
    private final Provider<UpdateSettingsUseCase> getRankingUseCase;

    public RankingFragmentViewModelFactory(Provider<UpdateSettingsUseCase> provider) {
        this.getRankingUseCase = provider;
    }

    public static RankingFragmentViewModelFactory create(Provider<UpdateSettingsUseCase> provider) {
        return new RankingFragmentViewModelFactory(provider);
    }

    public static RankingFragmentViewModel provideInstance(Provider<UpdateSettingsUseCase> provider) {
        return new RankingFragmentViewModel(provider.get());
    }

    @Override
    public RankingFragmentViewModel get() {
        return provideInstance(this.getRankingUseCase);
    }
}
