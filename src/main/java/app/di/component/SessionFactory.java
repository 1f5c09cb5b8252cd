package app.di.component;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import app.data.remote.CognitoDataSource;

public final class SessionFactory implements dagger.internal.Factory<CognitoDataSource> {
  private final AppModule module;

  private final Provider<CoroutineDispatcher> scopeProvider;

  public SessionFactory(AppModule module, Provider<CoroutineDispatcher> scopeProvider) {
    this.module = module;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public CognitoDataSource get() {
    return provideFromProvider(module, scopeProvider);
  }

  public static SessionFactory create(AppModule module, Provider<CoroutineDispatcher> scopeProvider) {
    return new SessionFactory(module, scopeProvider);
  }

  public static CognitoDataSource provideFromProvider(AppModule module, Provider<CoroutineDispatcher> scopeProvider) {
    // The CoroutineDispatcher value comes from its provider on each call and is passed straight to the module to
    // build the CognitoDataSource.
    return provideValue(module, scopeProvider.get());
  }

  public static CognitoDataSource provideValue(AppModule instance, CoroutineDispatcher scope) {
    // A null CognitoDataSource from the module is rejected with a NullPointerException.
    return dagger.internal.Preconditions.checkNotNull(instance.provideCognitoDataSource(scope), "Cannot return null from a non-@Nullable @Provides method");
  }
}
