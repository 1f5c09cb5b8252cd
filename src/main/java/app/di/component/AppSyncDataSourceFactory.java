package app.di.component;

import android.content.Context;

import javax.inject.Provider;

import app.data.remote.SessionApi;

public final class AppSyncDataSourceFactory implements dagger.internal.Factory<SessionApi> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppSyncDataSourceFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SessionApi get() {
    return provideFromProvider(module, contextProvider);
  }

  public static AppSyncDataSourceFactory create(AppModule module, Provider<Context> contextProvider) {
    return new AppSyncDataSourceFactory(module, contextProvider);
  }

  public static SessionApi provideFromProvider(AppModule module, Provider<Context> contextProvider) {
    // contextProvider.get() runs on each call. Nothing here keeps the SessionApi, so repeated
    // get() calls repeat the module call.
    return provideValue(module, contextProvider.get());
  }

  public static SessionApi provideValue(AppModule instance, Context context) {
    // A null from the module method throws a NullPointerException here instead of being returned.
    return dagger.internal.Preconditions.checkNotNull(instance.provideAppSyncDataSource(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
