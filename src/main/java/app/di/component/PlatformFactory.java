package app.di.component;

import android.content.Context;

import javax.inject.Provider;

import es.prinevan.games.migo.core.platform.PinpointAnalyticsManager;

public final class PlatformFactory implements dagger.internal.Factory<PinpointAnalyticsManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public PlatformFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PinpointAnalyticsManager get() {
    return provideFromProvider(module, contextProvider);
  }

  public static PlatformFactory create(AppModule module, Provider<Context> contextProvider) {
    return new PlatformFactory(module, contextProvider);
  }

  public static PinpointAnalyticsManager provideFromProvider(AppModule module,
      Provider<Context> contextProvider) {
    // The Context is fetched from its provider on every get(). Nothing is cached here, so each
    // call goes through provideSessionStorage again.
    return provideValue(module, contextProvider.get());
  }

  public static PinpointAnalyticsManager provideValue(AppModule instance, Context context) {
    // A null from provideSessionStorage fails fast with a NullPointerException carrying this
    // message.
    return dagger.internal.Preconditions.checkNotNull(instance.provideSessionStorage(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
