/*
 * Supplies SaveUserInfoUseCase objects that need both a UserRepository and a FirebaseCrashlytics
 * instance, each held as an unresolved provider. get() passes both stored providers to the static
 * newInstance, which resolves them and builds the use case, while create only wraps the pair.
 */
package app.domain.usecase;

import app.data.repository.UserRepository;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import javax.inject.Provider;

public final class SaveUserInfoUseCaseFactory implements dagger.internal.Factory<SaveUserInfoUseCase> {
    private final Provider<UserRepository> provider;

    private final Provider<FirebaseCrashlytics> crashlyticsProvider;

    /**
     * Neither provider is checked or resolved here, so a null argument surfaces only when get()
     * runs.
     */
    public SaveUserInfoUseCaseFactory(Provider<UserRepository> provider, Provider<FirebaseCrashlytics> crashlyticsProvider) {
        this.provider = provider;
        this.crashlyticsProvider = crashlyticsProvider;
    }

    public static SaveUserInfoUseCaseFactory create(Provider<UserRepository> provider,
            Provider<FirebaseCrashlytics> crashlyticsProvider) {
        return new SaveUserInfoUseCaseFactory(provider, crashlyticsProvider);
    }

    /**
     * Java evaluates the arguments left to right, so UserRepository is resolved before
     * FirebaseCrashlytics. If either throws, no use case is built.
     */
    public static SaveUserInfoUseCase newInstance(Provider<UserRepository> provider,
            Provider<FirebaseCrashlytics> crashlyticsProvider) {
        return new SaveUserInfoUseCase(provider.get(), crashlyticsProvider.get());
    }

    @Override
    public SaveUserInfoUseCase get() {
        // No instance is kept between calls, so repeated get() calls return distinct use cases.
        return newInstance(provider, crashlyticsProvider);
    }

}
