/*
 * Builds a LocalDataSource by first pulling a JsonLoader from assetReaderProvider and then passing
 * it to AppModule.provideLocalDataSource, with the result null-checked. get() delegates to the
 * static provideFromProvider, which delegates to provideValue. The static methods can therefore be
 * used without a factory instance.
 */
package app.di.component;

import javax.inject.Provider;

import app.data.json.JsonLoader;
import app.data.remote.LocalDataSource;

public final class LocalDataSourceFactory implements dagger.internal.Factory<LocalDataSource> {
  private final AppModule module;

  private final Provider<JsonLoader> assetReaderProvider;

  public LocalDataSourceFactory(AppModule module, Provider<JsonLoader> assetReaderProvider) {
    this.module = module;
    this.assetReaderProvider = assetReaderProvider;
  }

  @Override
  public LocalDataSource get() {
    return provideFromProvider(module, assetReaderProvider);
  }

  public static LocalDataSourceFactory create(AppModule module, Provider<JsonLoader> assetReaderProvider) {
    return new LocalDataSourceFactory(module, assetReaderProvider);
  }

  public static LocalDataSource provideFromProvider(AppModule module, Provider<JsonLoader> assetReaderProvider) {
    // assetReaderProvider.get() runs on every call and before the module method, so a failure there
    // surfaces before provideLocalDataSource is reached.
    return provideValue(module, assetReaderProvider.get());
  }

  /**
   * Takes a JsonLoader that is already resolved, and the module receives it unchanged. A null
   * LocalDataSource ends in a NullPointerException.
   */
  public static LocalDataSource provideValue(AppModule instance, JsonLoader assetReader) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideLocalDataSource(assetReader), "Cannot return null from a non-@Nullable @Provides method");
  }
}
