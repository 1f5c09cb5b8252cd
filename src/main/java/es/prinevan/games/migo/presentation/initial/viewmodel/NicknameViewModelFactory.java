/*
 * Creates NicknameViewModel instances from an UpdateNicknameUseCase provider and a
 * SetParamsUseCase provider. The constructor or create keeps both providers. get() passes them to
 * provideInstance, which resolves each one and calls the ViewModel constructor, producing a new
 * instance every time.
 */
package es.prinevan.games.migo.presentation.initial.viewmodel;

import app.domain.usecase.UpdateNicknameUseCase;
import app.domain.usecase.SetParamsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NicknameViewModelFactory implements Factory<NicknameViewModel> {
    /**
     * Holds the UpdateNicknameUseCase provider, which becomes the ViewModel's first constructor
     * argument.
     */
    private final Provider<UpdateNicknameUseCase> loadItemUseCase;
    private final Provider<SetParamsUseCase> setParamsUseCase;

    public NicknameViewModelFactory(Provider<UpdateNicknameUseCase> provider, Provider<SetParamsUseCase> provider2) {
        this.loadItemUseCase = provider;
        this.setParamsUseCase = provider2;
    }

    public static NicknameViewModelFactory create(Provider<UpdateNicknameUseCase> provider, Provider<SetParamsUseCase> provider2) {
        return new NicknameViewModelFactory(provider, provider2);
    }

    public static NicknameViewModel provideInstance(Provider<UpdateNicknameUseCase> provider, Provider<SetParamsUseCase> provider2) {
        return new NicknameViewModel(provider.get(), provider2.get());
    }

    @Override
    public NicknameViewModel get() {
        return provideInstance(this.loadItemUseCase, this.setParamsUseCase);
    }
}
