package app.di.component;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import app.data.json.JsonLoader;
import app.data.remote.GameService;

public final class NetworkDataSourceFactory implements dagger.internal.Factory<GameService> {
  private final AppModule module;

  private final Provider<JsonLoader> apiProvider;

  private final Provider<CoroutineDispatcher> scopeProvider;

  public NetworkDataSourceFactory(AppModule module, Provider<JsonLoader> apiProvider,
      Provider<CoroutineDispatcher> scopeProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public GameService get() {
    return provideFromProviders(module, apiProvider, scopeProvider);
  }

  public static NetworkDataSourceFactory create(AppModule module, Provider<JsonLoader> apiProvider,
      Provider<CoroutineDispatcher> scopeProvider) {
    return new NetworkDataSourceFactory(module, apiProvider, scopeProvider);
  }

  public static GameService provideFromProviders(AppModule module, Provider<JsonLoader> apiProvider,
      Provider<CoroutineDispatcher> scopeProvider) {
    // Both providers are asked on every call, JsonLoader first and then CoroutineDispatcher. An exception from the
    // first means the second is never asked.
    return provideValue(module, apiProvider.get(), scopeProvider.get());
  }

  public static GameService provideValue(AppModule instance, JsonLoader api, CoroutineDispatcher scope) {
    // A null GameService from provideNetworkDataSource becomes a NullPointerException with this
    // message.
    return dagger.internal.Preconditions.checkNotNull(instance.provideNetworkDataSource(api, scope), "Cannot return null from a non-@Nullable @Provides method");
  }
}
