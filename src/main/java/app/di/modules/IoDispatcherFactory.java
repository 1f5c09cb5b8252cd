/*
 * Hands Dagger the module's IO CoroutineDispatcher by the same route: get(), then
 * provideIoDispatcher, then the checked call into the module.
 */
package app.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Backed by provideIoDispatcher, not by the default-dispatcher method DefaultDispatcherFactory uses, even
 * though both produce CoroutineDispatcher.
 */
public final class IoDispatcherFactory implements Factory<CoroutineDispatcher> {
  private final DispatcherModule source;

  public IoDispatcherFactory(DispatcherModule source) {
    this.source = source;
  }

  @Override
  public CoroutineDispatcher get() {
    // Nothing is cached here, so whether callers share one dispatcher depends entirely on what
    // provideIoDispatcher returns.
    return provideIoDispatcher(source);
  }

  public static IoDispatcherFactory create(DispatcherModule source) {
    return new IoDispatcherFactory(source);
  }

  public static CoroutineDispatcher provideIoDispatcher(DispatcherModule instance) {
    return provideIoDispatcherChecked(instance);
  }

  public static CoroutineDispatcher provideIoDispatcherChecked(DispatcherModule instance) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideIoDispatcher(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
