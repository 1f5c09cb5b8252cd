package app.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Supplies whatever provideDefaultDispatcher returns. DispatcherFactory returns the same CoroutineDispatcher type
 * from provideIoDispatcher, so the two are not interchangeable.
 */
public final class ScopeFactory implements Factory<CoroutineDispatcher> {
  private final DispatcherModule source;

  public ScopeFactory(DispatcherModule source) {
    this.source = source;
  }

  @Override
  public CoroutineDispatcher get() {
    return provideScope(source);
  }

  public static ScopeFactory create(DispatcherModule source) {
    return new ScopeFactory(source);
  }

  /**
   * Static entry point for callers that hold the module but not this factory.
   */
  public static CoroutineDispatcher provideScope(DispatcherModule instance) {
    return provideScopeChecked(instance);
  }

  public static CoroutineDispatcher provideScopeChecked(DispatcherModule instance) {
    // A null from the module fails here with this message rather than spreading through the graph.
    return Preconditions.checkNotNull(instance.provideDefaultDispatcher(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
