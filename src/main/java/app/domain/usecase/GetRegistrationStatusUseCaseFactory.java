package app.domain.usecase;

import app.data.repository.UserRepository;
import javax.inject.Provider;

/**
 * Builds GetRegistrationStatusUseCase from a UserRepository provider that stays unresolved until get() runs.
 */
public final class GetRegistrationStatusUseCaseFactory implements dagger.internal.Factory<GetRegistrationStatusUseCase> {
    private final Provider<UserRepository> provider;

    public GetRegistrationStatusUseCaseFactory(Provider<UserRepository> provider) {
        this.provider = provider;
    }

    public static GetRegistrationStatusUseCaseFactory create(Provider<UserRepository> provider) {
        return new GetRegistrationStatusUseCaseFactory(provider);
    }

    /**
     * A new GetRegistrationStatusUseCase is constructed per call from a freshly resolved UserRepository.
     */
    public static GetRegistrationStatusUseCase newInstance(Provider<UserRepository> provider) {
        return new GetRegistrationStatusUseCase(provider.get());
    }

    @Override
    public GetRegistrationStatusUseCase get() {
        return newInstance(provider);
    }

}
