package app.di.component;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import app.data.remote.CognitoDataSource;

public final class CognitoDataSourceFactory implements dagger.internal.Factory<CognitoDataSource> {
  private final AppModule module;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public CognitoDataSourceFactory(AppModule module, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public CognitoDataSource get() {
    return provideFromProvider(module, dispatcherProvider);
  }

  public static CognitoDataSourceFactory create(AppModule module, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new CognitoDataSourceFactory(module, dispatcherProvider);
  }

  public static CognitoDataSource provideFromProvider(AppModule module, Provider<CoroutineDispatcher> dispatcherProvider) {
    // The CoroutineDispatcher value comes from its provider on each call and is passed straight to the module to
    // build the CognitoDataSource.
    return provideValue(module, dispatcherProvider.get());
  }

  public static CognitoDataSource provideValue(AppModule instance, CoroutineDispatcher dispatcher) {
    // A null CognitoDataSource from the module is rejected with a NullPointerException.
    return dagger.internal.Preconditions.checkNotNull(instance.provideCognitoDataSource(dispatcher), "Cannot return null from a non-@Nullable @Provides method");
  }
}
