package app.domain.usecase;

import app.data.repository.RemoteLoader;
import javax.inject.Provider;

/**
 * Builds GetDetailUseCase from a RemoteLoader provider that is stored but not resolved here.
 */
public final class GetDetailUseCaseFactory implements dagger.internal.Factory<GetDetailUseCase> {
    private final Provider<RemoteLoader> provider;

    public GetDetailUseCaseFactory(Provider<RemoteLoader> provider) {
        this.provider = provider;
    }

    public static GetDetailUseCaseFactory create(Provider<RemoteLoader> provider) {
        return new GetDetailUseCaseFactory(provider);
    }

    /**
     * Every call constructs a new GetDetailUseCase from a freshly resolved RemoteLoader.
     */
    public static GetDetailUseCase newInstance(Provider<RemoteLoader> provider) {
        return new GetDetailUseCase(provider.get());
    }

    @Override
    public GetDetailUseCase get() {
        return newInstance(provider);
    }

}
