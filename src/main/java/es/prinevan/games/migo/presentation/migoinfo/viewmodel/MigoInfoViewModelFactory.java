/*
 * Produces MigoInfoViewModel around a single GetMigoInfoUseCase provider. The constructor and
 * create only store that provider, and provideInstance resolves it once per build.
 */
package es.prinevan.games.migo.presentation.migoinfo.viewmodel;

import app.domain.usecase.GetMigoInfoUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies MigoInfoViewModel; each get() resolves the provider again and returns a new instance.
 */
public final class MigoInfoViewModelFactory implements Factory<MigoInfoViewModel> {
    private final Provider<GetMigoInfoUseCase> migoInfoUseCase;

    public MigoInfoViewModelFactory(Provider<GetMigoInfoUseCase> provider) {
        this.migoInfoUseCase = provider;
    }

    public static MigoInfoViewModelFactory create(Provider<GetMigoInfoUseCase> provider) {
        return new MigoInfoViewModelFactory(provider);
    }

    public static MigoInfoViewModel provideInstance(Provider<GetMigoInfoUseCase> provider) {
        // An exception from the provider propagates out of get() and provideInstance, and no view
        // model is built.
        return new MigoInfoViewModel(provider.get());
    }

    @Override
    public MigoInfoViewModel get() {
        return provideInstance(this.migoInfoUseCase);
    }
}
