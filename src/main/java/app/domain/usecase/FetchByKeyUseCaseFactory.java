package app.domain.usecase;

import app.data.repository.InfoHTMLRepository;
import javax.inject.Provider;

/**
 * Builds FetchByKeyUseCase from a InfoHTMLRepository provider. A null provider fails only at get().
 */
public final class FetchByKeyUseCaseFactory implements dagger.internal.Factory<FetchByKeyUseCase> {
    private final Provider<InfoHTMLRepository> provider;

    public FetchByKeyUseCaseFactory(Provider<InfoHTMLRepository> provider) {
        this.provider = provider;
    }

    public static FetchByKeyUseCaseFactory create(Provider<InfoHTMLRepository> provider) {
        return new FetchByKeyUseCaseFactory(provider);
    }

    /**
     * Resolves InfoHTMLRepository on every call and returns a distinct FetchByKeyUseCase each time.
     */
    public static FetchByKeyUseCase newInstance(Provider<InfoHTMLRepository> provider) {
        return new FetchByKeyUseCase(provider.get());
    }

    @Override
    public FetchByKeyUseCase get() {
        return newInstance(provider);
    }

}
