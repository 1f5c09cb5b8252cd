/*
 * Supplies a VideoPlayerController to Dagger: get() calls provideFromModule, which calls
 * provideValue, which calls AppModule.provideVideoPlayerController and rejects a null result.
 */
package app.di.component;

import app.media.source.VideoPlayerController;

public final class VideoPlayerControllerFactory implements dagger.internal.Factory<VideoPlayerController> {
  private final AppModule module;

  public VideoPlayerControllerFactory(AppModule module) {
    this.module = module;
  }

  /**
   * No controller is stored here, so each get() runs the module method again.
   */
  @Override
  public VideoPlayerController get() {
    return provideFromModule(module);
  }

  public static VideoPlayerControllerFactory create(AppModule module) {
    return new VideoPlayerControllerFactory(module);
  }

  public static VideoPlayerController provideFromModule(AppModule module) {
    return provideValue(module);
  }

  public static VideoPlayerController provideValue(AppModule instance) {
    // No arguments reach provideVideoPlayerController. A null from it throws a NullPointerException here
    // instead of being injected.
    return dagger.internal.Preconditions.checkNotNull(instance.provideVideoPlayerController(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
