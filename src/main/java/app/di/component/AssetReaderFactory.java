/*
 * Supplies a JsonLoader by calling AppModule.provideAssetReader, with no inputs, on each get(). No
 * instance is kept here, and a null result fails with a NullPointerException.
 */
package app.di.component;

import app.data.json.JsonLoader;

public final class AssetReaderFactory implements dagger.internal.Factory<JsonLoader> {
  private final AppModule module;

  public AssetReaderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public JsonLoader get() {
    return provideFromModule(module);
  }

  public static AssetReaderFactory create(AppModule module) {
    return new AssetReaderFactory(module);
  }

  /**
   * Takes no provider, so the module is the only input.
   */
  public static JsonLoader provideFromModule(AppModule module) {
    return provideValue(module);
  }

  public static JsonLoader provideValue(AppModule instance) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideAssetReader(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
