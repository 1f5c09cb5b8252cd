package app.di.modules;

import app.data.remote.GameService;
import app.data.remote.SettingsStore;
import app.data.repository.VideoApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import es.prinevan.games.migo.core.platform.NetworkStatusChecker;

import javax.inject.Provider;

/**
 * Produces a VideoApi through provideProfileRepository. Unlike its siblings it takes a
 * SettingsStore and no a0 scope.
 */
public final class ManagerFactory implements Factory<VideoApi> {
  private final RepositoryModule module;

  private final Provider<NetworkStatusChecker> platform;

  private final Provider<GameService> localStore;

  private final Provider<SettingsStore> cache;

  public ManagerFactory(RepositoryModule module, Provider<NetworkStatusChecker> platform,
      Provider<GameService> localStore, Provider<SettingsStore> cache) {
    this.module = module;
    this.platform = platform;
    this.localStore = localStore;
    this.cache = cache;
  }

  @Override
  public VideoApi get() {
    return provideManager(module, platform, localStore, cache);
  }

  public static ManagerFactory create(RepositoryModule module,
      Provider<NetworkStatusChecker> platform, Provider<GameService> localStore,
      Provider<SettingsStore> cache) {
    return new ManagerFactory(module, platform, localStore, cache);
  }

  public static VideoApi provideManager(RepositoryModule instance,
      Provider<NetworkStatusChecker> platform, Provider<GameService> localStore,
      Provider<SettingsStore> cache) {
    // Arguments resolve left to right: platform, localStore, then cache. The module runs only if
    // all three succeed.
    return provideManagerChecked(instance, platform.get(), localStore.get(), cache.get());
  }

  public static VideoApi provideManagerChecked(RepositoryModule instance,
      NetworkStatusChecker platform, GameService localStore, SettingsStore cache) {
    // The module must not return null. A null result fails here with this message.
    return Preconditions.checkNotNull(instance.provideProfileRepository(platform, localStore, cache), "Cannot return null from a non-@Nullable @Provides method");
  }
}
