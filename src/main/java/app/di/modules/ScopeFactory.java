package app.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.a0;

/**
 * Supplies whatever provideDefaultDispatcher returns. DispatcherFactory returns the same a0 type
 * from provideIoDispatcher, so the two are not interchangeable.
 */
public final class ScopeFactory implements Factory<a0> {
  private final DispatcherModule source;

  public ScopeFactory(DispatcherModule source) {
    this.source = source;
  }

  @Override
  public a0 get() {
    return provideScope(source);
  }

  public static ScopeFactory create(DispatcherModule source) {
    return new ScopeFactory(source);
  }

  /**
   * Static entry point for callers that hold the module but not this factory.
   */
  public static a0 provideScope(DispatcherModule instance) {
    return provideScopeChecked(instance);
  }

  public static a0 provideScopeChecked(DispatcherModule instance) {
    // A null from the module fails here with this message rather than spreading through the graph.
    return Preconditions.checkNotNull(instance.provideDefaultDispatcher(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
