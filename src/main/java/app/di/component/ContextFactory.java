/*
 * Supplies the Context by calling AppModule.provideContext on every get(), with no caching in this
 * class.
 */
package app.di.component;

import android.content.Context;

public final class ContextFactory implements dagger.internal.Factory<Context> {
  private final AppModule module;

  public ContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideFromModule(module);
  }

  public static ContextFactory create(AppModule module) {
    return new ContextFactory(module);
  }

  public static Context provideFromModule(AppModule module) {
    return provideValue(module);
  }

  /**
   * A null Context from the module ends in a NullPointerException with this message instead of
   * being passed to whatever requested it.
   */
  public static Context provideValue(AppModule instance) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
