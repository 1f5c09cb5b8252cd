/*
 * Hands Dagger the module's default CoroutineDispatcher: get() passes the held DispatcherModule
 * through provideDefaultDispatcher to the checked variant, which calls the module and rejects
 * null.
 */
package app.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Supplies whatever provideDefaultDispatcher returns. IoDispatcherFactory returns the same CoroutineDispatcher type
 * from provideIoDispatcher, so the two are not interchangeable.
 */
public final class DefaultDispatcherFactory implements Factory<CoroutineDispatcher> {
  /**
   * Module instance fixed at construction; get() consults it on every call and stores no result.
   */
  private final DispatcherModule source;

  public DefaultDispatcherFactory(DispatcherModule source) {
    this.source = source;
  }

  @Override
  public CoroutineDispatcher get() {
    return provideDefaultDispatcher(source);
  }

  public static DefaultDispatcherFactory create(DispatcherModule source) {
    return new DefaultDispatcherFactory(source);
  }

  public static CoroutineDispatcher provideDefaultDispatcher(DispatcherModule instance) {
    return provideDefaultDispatcherChecked(instance);
  }

  public static CoroutineDispatcher provideDefaultDispatcherChecked(DispatcherModule instance) {
    // A null from the module throws NullPointerException carrying this message instead of reaching
    // the injection site.
    return Preconditions.checkNotNull(instance.provideDefaultDispatcher(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
