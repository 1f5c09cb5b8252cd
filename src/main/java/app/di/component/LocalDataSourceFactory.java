package app.di.component;

import javax.inject.Provider;

import app.data.json.JsonLoader;
import app.data.remote.SettingsStore;

public final class LocalDataSourceFactory implements dagger.internal.Factory<SettingsStore> {
  private final AppModule module;

  private final Provider<JsonLoader> apiProvider;

  public LocalDataSourceFactory(AppModule module, Provider<JsonLoader> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public SettingsStore get() {
    return provideFromProvider(module, apiProvider);
  }

  public static LocalDataSourceFactory create(AppModule module, Provider<JsonLoader> apiProvider) {
    return new LocalDataSourceFactory(module, apiProvider);
  }

  public static SettingsStore provideFromProvider(AppModule module, Provider<JsonLoader> apiProvider) {
    // apiProvider.get() runs on every call and before the module method, so a failure there
    // surfaces before provideLocalDataSource is reached.
    return provideValue(module, apiProvider.get());
  }

  public static SettingsStore provideValue(AppModule instance, JsonLoader api) {
    // A null result from provideLocalDataSource throws a NullPointerException here rather than
    // reaching the caller.
    return dagger.internal.Preconditions.checkNotNull(instance.provideLocalDataSource(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
