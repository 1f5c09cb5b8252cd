package app.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Backed by provideIoDispatcher, not by the default-dispatcher method ScopeFactory uses, even
 * though both produce CoroutineDispatcher.
 */
public final class DispatcherFactory implements Factory<CoroutineDispatcher> {
  private final DispatcherModule source;

  public DispatcherFactory(DispatcherModule source) {
    this.source = source;
  }

  @Override
  public CoroutineDispatcher get() {
    return provideDispatcher(source);
  }

  public static DispatcherFactory create(DispatcherModule source) {
    return new DispatcherFactory(source);
  }

  /**
   * Static entry point for callers that hold the module but not this factory.
   */
  public static CoroutineDispatcher provideDispatcher(DispatcherModule instance) {
    return provideDispatcherChecked(instance);
  }

  public static CoroutineDispatcher provideDispatcherChecked(DispatcherModule instance) {
    // A null result throws NullPointerException with this message instead of being injected.
    return Preconditions.checkNotNull(instance.provideIoDispatcher(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
