package app.domain.usecase;

import app.data.repository.InfoHTMLRepository;
import javax.inject.Provider;

/**
 * Builds GetDetailUseCase from a InfoHTMLRepository provider that is stored but not resolved here.
 */
public final class GetDetailUseCaseFactory implements dagger.internal.Factory<GetDetailUseCase> {
    private final Provider<InfoHTMLRepository> provider;

    public GetDetailUseCaseFactory(Provider<InfoHTMLRepository> provider) {
        this.provider = provider;
    }

    public static GetDetailUseCaseFactory create(Provider<InfoHTMLRepository> provider) {
        return new GetDetailUseCaseFactory(provider);
    }

    /**
     * Every call constructs a new GetDetailUseCase from a freshly resolved InfoHTMLRepository.
     */
    public static GetDetailUseCase newInstance(Provider<InfoHTMLRepository> provider) {
        return new GetDetailUseCase(provider.get());
    }

    @Override
    public GetDetailUseCase get() {
        return newInstance(provider);
    }

}
