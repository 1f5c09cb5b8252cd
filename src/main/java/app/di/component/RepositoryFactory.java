package app.di.component;

import javax.inject.Provider;

import app.data.json.JsonLoader;
import app.data.remote.LocalDataSource;

public final class RepositoryFactory implements dagger.internal.Factory<LocalDataSource> {
  private final AppModule module;

  private final Provider<JsonLoader> apiProvider;

  public RepositoryFactory(AppModule module, Provider<JsonLoader> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public LocalDataSource get() {
    return provideFromProvider(module, apiProvider);
  }

  public static RepositoryFactory create(AppModule module, Provider<JsonLoader> apiProvider) {
    return new RepositoryFactory(module, apiProvider);
  }

  public static LocalDataSource provideFromProvider(AppModule module, Provider<JsonLoader> apiProvider) {
    // apiProvider.get() runs on every call and before the module method, so a failure there
    // surfaces before provideLocalDataSource is reached.
    return provideValue(module, apiProvider.get());
  }

  public static LocalDataSource provideValue(AppModule instance, JsonLoader api) {
    // A null result from provideLocalDataSource throws a NullPointerException here rather than
    // reaching the caller.
    return dagger.internal.Preconditions.checkNotNull(instance.provideLocalDataSource(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
