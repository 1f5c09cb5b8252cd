package app.di.component;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import app.data.remote.ServerApi;

public final class CognitoDataSourceFactory implements dagger.internal.Factory<ServerApi> {
  private final AppModule module;

  private final Provider<CoroutineDispatcher> scopeProvider;

  public CognitoDataSourceFactory(AppModule module, Provider<CoroutineDispatcher> scopeProvider) {
    this.module = module;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public ServerApi get() {
    return provideFromProvider(module, scopeProvider);
  }

  public static CognitoDataSourceFactory create(AppModule module, Provider<CoroutineDispatcher> scopeProvider) {
    return new CognitoDataSourceFactory(module, scopeProvider);
  }

  public static ServerApi provideFromProvider(AppModule module, Provider<CoroutineDispatcher> scopeProvider) {
    // The CoroutineDispatcher value comes from its provider on each call and is passed straight to the module to
    // build the ServerApi.
    return provideValue(module, scopeProvider.get());
  }

  public static ServerApi provideValue(AppModule instance, CoroutineDispatcher scope) {
    // A null ServerApi from the module is rejected with a NullPointerException.
    return dagger.internal.Preconditions.checkNotNull(instance.provideCognitoDataSource(scope), "Cannot return null from a non-@Nullable @Provides method");
  }
}
