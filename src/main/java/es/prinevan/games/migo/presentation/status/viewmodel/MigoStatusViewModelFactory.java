/*
 * Builds MigoStatusViewModel for Dagger around a GetMigoStatusUseCase provider. The constructor
 * and create() only store the provider. get() delegates to the static provideInstance(), which
 * resolves the use case and hands it to the view model's constructor, so both routes share one
 * construction step.
 */
package es.prinevan.games.migo.presentation.status.viewmodel;

import app.domain.usecase.GetMigoStatusUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies MigoStatusViewModel; each get() resolves the provider again and returns a new instance.
 */
public final class MigoStatusViewModelFactory implements Factory<MigoStatusViewModel> {
    private final Provider<GetMigoStatusUseCase> migoStatusUseCase;

    public MigoStatusViewModelFactory(Provider<GetMigoStatusUseCase> provider) {
        this.migoStatusUseCase = provider;
    }

    public static MigoStatusViewModelFactory create(Provider<GetMigoStatusUseCase> provider) {
        return new MigoStatusViewModelFactory(provider);
    }

    public static MigoStatusViewModel provideInstance(Provider<GetMigoStatusUseCase> provider) {
        return new MigoStatusViewModel(provider.get());
    }

    @Override
    public MigoStatusViewModel get() {
        return provideInstance(this.migoStatusUseCase);
    }
}
