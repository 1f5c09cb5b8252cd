/*
 * Builds SplashViewModel for Dagger from two stored providers, a LoadMediaUseCase and a
 * LoadFlagUseCase. The constructor and create() only keep them. get() passes both to the static
 * provideInstance(), which resolves them and calls the view model's constructor with the media use
 * case first and the flag use case second.
 */
package es.prinevan.games.migo.presentation.splash.viewmodel;

import app.domain.usecase.LoadFlagUseCase;
import app.domain.usecase.LoadMediaUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies SplashViewModel; each get() resolves the providers again and returns a new instance.
 */
public final class SplashViewModelFactory implements Factory<SplashViewModel> {
    private final Provider<LoadMediaUseCase> splashVideoUseCase;
    private final Provider<LoadFlagUseCase> isSplashVideoVisualizedUseCase;

    public SplashViewModelFactory(Provider<LoadMediaUseCase> provider, Provider<LoadFlagUseCase> provider2) {
        this.splashVideoUseCase = provider;
        this.isSplashVideoVisualizedUseCase = provider2;
    }

    public static SplashViewModelFactory create(Provider<LoadMediaUseCase> provider, Provider<LoadFlagUseCase> provider2) {
        return new SplashViewModelFactory(provider, provider2);
    }

    public static SplashViewModel provideInstance(Provider<LoadMediaUseCase> provider, Provider<LoadFlagUseCase> provider2) {
        return new SplashViewModel(provider.get(), provider2.get());
    }

    @Override
    public SplashViewModel get() {
        return provideInstance(this.splashVideoUseCase, this.isSplashVideoVisualizedUseCase);
    }
}
