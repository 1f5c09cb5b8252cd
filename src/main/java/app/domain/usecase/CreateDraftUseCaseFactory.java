package app.domain.usecase;

import app.data.repository.AccountApi;
import javax.inject.Provider;

/**
 * Builds CreateDraftUseCase from an AccountApi provider, held unresolved until an instance is
 * requested.
 */
public final class CreateDraftUseCaseFactory implements dagger.internal.Factory<CreateDraftUseCase> {
    private final Provider<AccountApi> provider;

    public CreateDraftUseCaseFactory(Provider<AccountApi> provider) {
        this.provider = provider;
    }

    public static CreateDraftUseCaseFactory create(Provider<AccountApi> provider) {
        return new CreateDraftUseCaseFactory(provider);
    }

    /**
     * Each call resolves AccountApi again and returns a new CreateDraftUseCase.
     */
    public static CreateDraftUseCase newInstance(Provider<AccountApi> provider) {
        return new CreateDraftUseCase(provider.get());
    }

    @Override
    public CreateDraftUseCase get() {
        return newInstance(provider);
    }

}
