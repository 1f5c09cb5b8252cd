package app.di.component;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import app.data.json.JsonLoader;
import app.data.remote.NetworkDataSource;

public final class UseCaseFactory implements dagger.internal.Factory<NetworkDataSource> {
  private final AppModule module;

  private final Provider<JsonLoader> apiProvider;

  private final Provider<CoroutineDispatcher> scopeProvider;

  public UseCaseFactory(AppModule module, Provider<JsonLoader> apiProvider,
      Provider<CoroutineDispatcher> scopeProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public NetworkDataSource get() {
    return provideFromProviders(module, apiProvider, scopeProvider);
  }

  public static UseCaseFactory create(AppModule module, Provider<JsonLoader> apiProvider,
      Provider<CoroutineDispatcher> scopeProvider) {
    return new UseCaseFactory(module, apiProvider, scopeProvider);
  }

  public static NetworkDataSource provideFromProviders(AppModule module, Provider<JsonLoader> apiProvider,
      Provider<CoroutineDispatcher> scopeProvider) {
    // Both providers are asked on every call, JsonLoader first and then CoroutineDispatcher. An exception from the
    // first means the second is never asked.
    return provideValue(module, apiProvider.get(), scopeProvider.get());
  }

  public static NetworkDataSource provideValue(AppModule instance, JsonLoader api, CoroutineDispatcher scope) {
    // A null NetworkDataSource from provideNetworkDataSource becomes a NullPointerException with this
    // message.
    return dagger.internal.Preconditions.checkNotNull(instance.provideNetworkDataSource(api, scope), "Cannot return null from a non-@Nullable @Provides method");
  }
}
