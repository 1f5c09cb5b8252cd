/*
 * Builds a NetworkDataSource for Dagger from a JsonLoader and a CoroutineDispatcher, which are
 * taken from their providers and passed to AppModule.provideNetworkDataSource. get() goes through
 * the static provideFromProviders, which resolves both providers, and then provideValue, which
 * calls the module and rejects a null result.
 */
package app.di.component;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import app.data.json.JsonLoader;
import app.data.remote.NetworkDataSource;

public final class NetworkDataSourceFactory implements dagger.internal.Factory<NetworkDataSource> {
  private final AppModule module;

  private final Provider<JsonLoader> assetReaderProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * The constructor only stores the module and the two providers. Nothing is resolved until get(),
   * so building the factory builds no data source.
   */
  public NetworkDataSourceFactory(AppModule module, Provider<JsonLoader> assetReaderProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.module = module;
    this.assetReaderProvider = assetReaderProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * No instance is kept here, so each get() reaches the module again and may return a new data
   * source.
   */
  @Override
  public NetworkDataSource get() {
    return provideFromProviders(module, assetReaderProvider, dispatcherProvider);
  }

  /**
   * Gives the same result as calling the constructor with these arguments.
   */
  public static NetworkDataSourceFactory create(AppModule module, Provider<JsonLoader> assetReaderProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new NetworkDataSourceFactory(module, assetReaderProvider, dispatcherProvider);
  }

  public static NetworkDataSource provideFromProviders(AppModule module, Provider<JsonLoader> assetReaderProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    // Both providers are asked on every call, JsonLoader first and then CoroutineDispatcher. An exception from the
    // first means the second is never asked.
    return provideValue(module, assetReaderProvider.get(), dispatcherProvider.get());
  }

  public static NetworkDataSource provideValue(AppModule instance, JsonLoader assetReader, CoroutineDispatcher dispatcher) {
    // A null NetworkDataSource from provideNetworkDataSource becomes a NullPointerException with this
    // message.
    return dagger.internal.Preconditions.checkNotNull(instance.provideNetworkDataSource(assetReader, dispatcher), "Cannot return null from a non-@Nullable @Provides method");
  }
}
