package app.di.component;

import app.media.source.VideoPlayerController;

public final class ServiceClientFactory implements dagger.internal.Factory<VideoPlayerController> {
  private final AppModule module;

  public ServiceClientFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public VideoPlayerController get() {
    return provideFromModule(module);
  }

  public static ServiceClientFactory create(AppModule module) {
    return new ServiceClientFactory(module);
  }

  public static VideoPlayerController provideFromModule(AppModule module) {
    return provideValue(module);
  }

  public static VideoPlayerController provideValue(AppModule instance) {
    // No arguments reach provideDataMapper. A null from it throws a NullPointerException here
    // instead of being injected.
    return dagger.internal.Preconditions.checkNotNull(instance.provideDataMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
