/*
 * Supplies a NetworkStatusChecker to Dagger: get() calls provideFromModule, which calls
 * provideValue, which calls AppModule.provideNetworkHandler and rejects a null result.
 */
package app.di.component;

import es.prinevan.games.migo.core.platform.NetworkStatusChecker;

public final class NetworkHandlerFactory implements dagger.internal.Factory<NetworkStatusChecker> {
  private final AppModule module;

  public NetworkHandlerFactory(AppModule module) {
    this.module = module;
  }

  /**
   * Nothing is cached, so every get() calls the module method again.
   */
  @Override
  public NetworkStatusChecker get() {
    return provideFromModule(module);
  }

  public static NetworkHandlerFactory create(AppModule module) {
    return new NetworkHandlerFactory(module);
  }

  public static NetworkStatusChecker provideFromModule(AppModule module) {
    return provideValue(module);
  }

  public static NetworkStatusChecker provideValue(AppModule instance) {
    // provideNetworkHandler takes no arguments. Any null it returns is rejected here with a
    // NullPointerException rather than injected.
    return dagger.internal.Preconditions.checkNotNull(instance.provideNetworkHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
