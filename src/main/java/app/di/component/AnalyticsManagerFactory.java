package app.di.component;

import android.content.Context;

import javax.inject.Provider;

import es.prinevan.games.migo.core.platform.PinpointAnalyticsManager;

public final class AnalyticsManagerFactory implements dagger.internal.Factory<PinpointAnalyticsManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AnalyticsManagerFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PinpointAnalyticsManager get() {
    return provideFromProvider(module, contextProvider);
  }

  public static AnalyticsManagerFactory create(AppModule module, Provider<Context> contextProvider) {
    return new AnalyticsManagerFactory(module, contextProvider);
  }

  public static PinpointAnalyticsManager provideFromProvider(AppModule module,
      Provider<Context> contextProvider) {
    // The Context is fetched from its provider on every get(). Nothing is cached here, so each
    // call goes through provideAnalyticsManager again.
    return provideValue(module, contextProvider.get());
  }

  public static PinpointAnalyticsManager provideValue(AppModule instance, Context context) {
    // A null from provideAnalyticsManager fails fast with a NullPointerException carrying this
    // message.
    return dagger.internal.Preconditions.checkNotNull(instance.provideAnalyticsManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
