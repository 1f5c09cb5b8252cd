package app.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.a0;

/**
 * Backed by provideIoDispatcher, not by the default-dispatcher method ScopeFactory uses, even
 * though both produce a0.
 */
public final class DispatcherFactory implements Factory<a0> {
  private final DispatcherModule source;

  public DispatcherFactory(DispatcherModule source) {
    this.source = source;
  }

  @Override
  public a0 get() {
    return provideDispatcher(source);
  }

  public static DispatcherFactory create(DispatcherModule source) {
    return new DispatcherFactory(source);
  }

  /**
   * Static entry point for callers that hold the module but not this factory.
   */
  public static a0 provideDispatcher(DispatcherModule instance) {
    return provideDispatcherChecked(instance);
  }

  public static a0 provideDispatcherChecked(DispatcherModule instance) {
    // A null result throws NullPointerException with this message instead of being injected.
    return Preconditions.checkNotNull(instance.provideIoDispatcher(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
