package app.domain.usecase;

import app.data.repository.InfoHTMLRepository;
import javax.inject.Provider;

/**
 * Builds FetchItemUseCase from a InfoHTMLRepository provider. A null provider fails only at get().
 */
public final class FetchItemUseCaseFactory implements dagger.internal.Factory<FetchItemUseCase> {
    private final Provider<InfoHTMLRepository> provider;

    public FetchItemUseCaseFactory(Provider<InfoHTMLRepository> provider) {
        this.provider = provider;
    }

    public static FetchItemUseCaseFactory create(Provider<InfoHTMLRepository> provider) {
        return new FetchItemUseCaseFactory(provider);
    }

    /**
     * Every call constructs a new FetchItemUseCase from a freshly resolved InfoHTMLRepository.
     */
    public static FetchItemUseCase newInstance(Provider<InfoHTMLRepository> provider) {
        return new FetchItemUseCase(provider.get());
    }

    @Override
    public FetchItemUseCase get() {
        return newInstance(provider);
    }

}
