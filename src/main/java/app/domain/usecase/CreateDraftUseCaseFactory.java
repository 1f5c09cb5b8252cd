package app.domain.usecase;

import app.data.repository.NotificationRepository;
import javax.inject.Provider;

/**
 * Builds CreateDraftUseCase from an NotificationRepository provider, held unresolved until an instance is
 * requested.
 */
public final class CreateDraftUseCaseFactory implements dagger.internal.Factory<CreateDraftUseCase> {
    private final Provider<NotificationRepository> provider;

    public CreateDraftUseCaseFactory(Provider<NotificationRepository> provider) {
        this.provider = provider;
    }

    public static CreateDraftUseCaseFactory create(Provider<NotificationRepository> provider) {
        return new CreateDraftUseCaseFactory(provider);
    }

    /**
     * Each call resolves NotificationRepository again and returns a new CreateDraftUseCase.
     */
    public static CreateDraftUseCase newInstance(Provider<NotificationRepository> provider) {
        return new CreateDraftUseCase(provider.get());
    }

    @Override
    public CreateDraftUseCase get() {
        return newInstance(provider);
    }

}
