/*
 * Builds an AppSyncDataSource for the dependency graph by handing a Context to
 * AppModule.provideAppSyncDataSource and rejecting a null result. Calling get() on an instance
 * from create() and calling the static provideFromProvider with the same module and provider both
 * end in the same module call.
 */
package app.di.component;

import android.content.Context;

import javax.inject.Provider;

import app.data.remote.AppSyncDataSource;

public final class AppSyncDataSourceFactory implements dagger.internal.Factory<AppSyncDataSource> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppSyncDataSourceFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppSyncDataSource get() {
    return provideFromProvider(module, contextProvider);
  }

  public static AppSyncDataSourceFactory create(AppModule module, Provider<Context> contextProvider) {
    return new AppSyncDataSourceFactory(module, contextProvider);
  }

  public static AppSyncDataSource provideFromProvider(AppModule module, Provider<Context> contextProvider) {
    // contextProvider.get() runs on each call. Nothing here keeps the AppSyncDataSource, so repeated
    // get() calls repeat the module call.
    return provideValue(module, contextProvider.get());
  }

  /**
   * A null from provideAppSyncDataSource ends here in a NullPointerException with this message, so
   * the value is never handed on to the consumer.
   */
  public static AppSyncDataSource provideValue(AppModule instance, Context context) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideAppSyncDataSource(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
