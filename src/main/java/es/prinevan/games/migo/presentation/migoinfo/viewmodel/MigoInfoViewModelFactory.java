package es.prinevan.games.migo.presentation.migoinfo.viewmodel;

import app.domain.usecase.FetchDetailsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies MigoInfoViewModel; each get() resolves the provider again and returns a new instance.
 */
public final class MigoInfoViewModelFactory implements Factory<MigoInfoViewModel> {
    private final Provider<FetchDetailsUseCase> migoInfoUseCase;

    public MigoInfoViewModelFactory(Provider<FetchDetailsUseCase> provider) {
        this.migoInfoUseCase = provider;
    }

    public static MigoInfoViewModelFactory create(Provider<FetchDetailsUseCase> provider) {
        return new MigoInfoViewModelFactory(provider);
    }

    public static MigoInfoViewModel provideInstance(Provider<FetchDetailsUseCase> provider) {
        return new MigoInfoViewModel(provider.get());
    }

    @Override
    public MigoInfoViewModel get() {
        return provideInstance(this.migoInfoUseCase);
    }
}
