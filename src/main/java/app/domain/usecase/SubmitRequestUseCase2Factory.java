package app.domain.usecase;

import app.data.repository.UserRepository;
import javax.inject.Provider;

/**
 * Builds SubmitRequestUseCase2 from a UserRepository provider. Resolution is deferred until get()
 * runs.
 */
public final class SubmitRequestUseCase2Factory implements dagger.internal.Factory<SubmitRequestUseCase2> {
    private final Provider<UserRepository> provider;

    public SubmitRequestUseCase2Factory(Provider<UserRepository> provider) {
        this.provider = provider;
    }

    public static SubmitRequestUseCase2Factory create(Provider<UserRepository> provider) {
        return new SubmitRequestUseCase2Factory(provider);
    }

    /**
     * Resolves UserRepository per call, so each SubmitRequestUseCase2 returned is a distinct
     * instance.
     */
    public static SubmitRequestUseCase2 newInstance(Provider<UserRepository> provider) {
        return new SubmitRequestUseCase2(provider.get());
    }

    @Override
    public SubmitRequestUseCase2 get() {
        return newInstance(provider);
    }

}
