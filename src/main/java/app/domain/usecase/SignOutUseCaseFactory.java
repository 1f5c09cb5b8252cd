/*
 * Supplies SignOutUseCase objects built from a UserRepository, a NotificationRepository and a
 * kotlinx CoroutineDispatcher, each kept as a separate unresolved provider. create and the
 * constructor only store the three providers. get() hands them in the same order to the static
 * newInstance, which resolves them and constructs the use case.
 */
package app.domain.usecase;

import app.data.repository.NotificationRepository;
import app.data.repository.UserRepository;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

public final class SignOutUseCaseFactory implements dagger.internal.Factory<SignOutUseCase> {
    private final Provider<UserRepository> provider;

    private final Provider<NotificationRepository> secondProvider;

    /**
     * Supplies the dispatcher passed as the third constructor argument of SignOutUseCase.
     */
    private final Provider<CoroutineDispatcher> thirdProvider;

    /**
     * Nothing is resolved or null-checked here, so a null provider causes a NullPointerException
     * only once newInstance reaches it.
     */
    public SignOutUseCaseFactory(Provider<UserRepository> provider, Provider<NotificationRepository> secondProvider,
            Provider<CoroutineDispatcher> thirdProvider) {
        this.provider = provider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public static SignOutUseCaseFactory create(Provider<UserRepository> provider,
            Provider<NotificationRepository> secondProvider, Provider<CoroutineDispatcher> thirdProvider) {
        return new SignOutUseCaseFactory(provider, secondProvider, thirdProvider);
    }

    /**
     * The providers are resolved left to right: UserRepository, then NotificationRepository, then
     * CoroutineDispatcher. A throw from an earlier one skips the later ones and builds nothing.
     */
    public static SignOutUseCase newInstance(Provider<UserRepository> provider,
            Provider<NotificationRepository> secondProvider, Provider<CoroutineDispatcher> thirdProvider) {
        return new SignOutUseCase(provider.get(), secondProvider.get(), thirdProvider.get());
    }

    @Override
    public SignOutUseCase get() {
        // No result is cached, so each call returns a distinct SignOutUseCase.
        return newInstance(provider, secondProvider, thirdProvider);
    }

}
