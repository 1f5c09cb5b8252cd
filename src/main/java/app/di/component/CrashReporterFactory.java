/*
 * Hands out the FirebaseCrashlytics object returned by AppModule.provideCrashlytics. The module is
 * called again on every get(), because this class stores only the module and no result.
 */
package app.di.component;

public final class CrashReporterFactory implements dagger.internal.Factory<com.google.firebase.crashlytics.FirebaseCrashlytics> {
  private final AppModule module;

  public CrashReporterFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public com.google.firebase.crashlytics.FirebaseCrashlytics get() {
    return provideFromModule(module);
  }

  public static CrashReporterFactory create(AppModule module) {
    return new CrashReporterFactory(module);
  }

  public static com.google.firebase.crashlytics.FirebaseCrashlytics provideFromModule(AppModule module) {
    return provideValue(module);
  }

  /**
   * checkNotNull turns a null from provideCrashlytics into a NullPointerException with this
   * message, so callers of get() never receive null.
   */
  public static com.google.firebase.crashlytics.FirebaseCrashlytics provideValue(AppModule instance) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideCrashlytics(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
