/*
 * Produces ChangeLanguageViewModel from a GetAppLanguageUseCase provider and a SetParamsUseCase
 * provider. The constructor and create only store them, and get() delegates to the static
 * provideInstance.
 */
package es.prinevan.games.migo.presentation.language.viewmodel;

import app.domain.usecase.SetParamsUseCase;
import app.domain.usecase.GetAppLanguageUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies ChangeLanguageViewModel; each get() resolves the providers again and returns a new instance.
 */
public final class ChangeLanguageViewModelFactory implements Factory<ChangeLanguageViewModel> {
    private final Provider<GetAppLanguageUseCase> getAppLanguageUseCase;
    /**
     * Holds a SetParamsUseCase provider, which is passed as the view model's second argument.
     */
    private final Provider<SetParamsUseCase> changeLanguageUseCase;

    public ChangeLanguageViewModelFactory(Provider<GetAppLanguageUseCase> provider, Provider<SetParamsUseCase> provider2) {
        this.getAppLanguageUseCase = provider;
        this.changeLanguageUseCase = provider2;
    }

    public static ChangeLanguageViewModelFactory create(Provider<GetAppLanguageUseCase> provider, Provider<SetParamsUseCase> provider2) {
        return new ChangeLanguageViewModelFactory(provider, provider2);
    }

    public static ChangeLanguageViewModel provideInstance(Provider<GetAppLanguageUseCase> provider, Provider<SetParamsUseCase> provider2) {
        // The language provider is called first. If it throws, the second provider is never called
        // and no view model is built.
        return new ChangeLanguageViewModel(provider.get(), provider2.get());
    }

    @Override
    public ChangeLanguageViewModel get() {
        return provideInstance(this.getAppLanguageUseCase, this.changeLanguageUseCase);
    }
}
