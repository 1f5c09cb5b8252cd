package app.domain.usecase;

import app.data.repository.UserRepository;
import javax.inject.Provider;

/**
 * Builds SetParamsUseCase from a UserRepository provider that stays unresolved until get() runs.
 */
public final class SetParamsUseCaseFactory implements dagger.internal.Factory<SetParamsUseCase> {
    private final Provider<UserRepository> provider;

    public SetParamsUseCaseFactory(Provider<UserRepository> provider) {
        this.provider = provider;
    }

    public static SetParamsUseCaseFactory create(Provider<UserRepository> provider) {
        return new SetParamsUseCaseFactory(provider);
    }

    /**
     * Resolves UserRepository on every call and returns a new SetParamsUseCase each time.
     */
    public static SetParamsUseCase newInstance(Provider<UserRepository> provider) {
        return new SetParamsUseCase(provider.get());
    }

    @Override
    public SetParamsUseCase get() {
        return newInstance(provider);
    }

}
