package app.domain.usecase;

import app.data.repository.AccountApi;
import app.data.repository.PlatformApi;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Builds SignOutUseCase from three providers. All are stored unresolved, so creating this factory
 * triggers none of them.
 */
public final class SignOutUseCaseFactory implements dagger.internal.Factory<SignOutUseCase> {
    private final Provider<PlatformApi> provider;

    private final Provider<AccountApi> secondProvider;

    private final Provider<CoroutineDispatcher> thirdProvider;

    public SignOutUseCaseFactory(Provider<PlatformApi> provider, Provider<AccountApi> secondProvider,
            Provider<CoroutineDispatcher> thirdProvider) {
        this.provider = provider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public static SignOutUseCaseFactory create(Provider<PlatformApi> provider,
            Provider<AccountApi> secondProvider, Provider<CoroutineDispatcher> thirdProvider) {
        return new SignOutUseCaseFactory(provider, secondProvider, thirdProvider);
    }

    /**
     * The providers are resolved left to right: PlatformApi, then AccountApi, then
     * CoroutineDispatcher. A throw from an earlier one skips the later ones and builds nothing.
     */
    public static SignOutUseCase newInstance(Provider<PlatformApi> provider,
            Provider<AccountApi> secondProvider, Provider<CoroutineDispatcher> thirdProvider) {
        return new SignOutUseCase(provider.get(), secondProvider.get(), thirdProvider.get());
    }

    @Override
    public SignOutUseCase get() {
        return newInstance(provider, secondProvider, thirdProvider);
    }

}
