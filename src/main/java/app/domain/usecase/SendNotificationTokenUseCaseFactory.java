package app.domain.usecase;

import app.data.repository.NotificationRepository;
import javax.inject.Provider;

/**
 * Builds SendNotificationTokenUseCase from an NotificationRepository provider, held unresolved until an instance is
 * requested.
 */
public final class SendNotificationTokenUseCaseFactory implements dagger.internal.Factory<SendNotificationTokenUseCase> {
    private final Provider<NotificationRepository> provider;

    public SendNotificationTokenUseCaseFactory(Provider<NotificationRepository> provider) {
        this.provider = provider;
    }

    public static SendNotificationTokenUseCaseFactory create(Provider<NotificationRepository> provider) {
        return new SendNotificationTokenUseCaseFactory(provider);
    }

    /**
     * Each call resolves NotificationRepository again and returns a new SendNotificationTokenUseCase.
     */
    public static SendNotificationTokenUseCase newInstance(Provider<NotificationRepository> provider) {
        return new SendNotificationTokenUseCase(provider.get());
    }

    @Override
    public SendNotificationTokenUseCase get() {
        return newInstance(provider);
    }

}
