/*
 * Builds VideoRepository values for Dagger: get() passes the module and three providers to
 * provideVideoRepository, which resolves NetworkStatusChecker, NetworkDataSource and
 * LocalDataSource in that order and hands them to provideVideoRepositoryChecked, where the module
 * builds the repository and a null result is refused. Each get() repeats the whole chain.
 */
package app.di.modules;

import app.data.remote.NetworkDataSource;
import app.data.remote.LocalDataSource;
import app.data.repository.VideoRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import es.prinevan.games.migo.core.platform.NetworkStatusChecker;

import javax.inject.Provider;

/**
 * Produces a VideoRepository through provideVideoRepository. Unlike its siblings it takes a
 * LocalDataSource and no dispatcher.
 */
public final class VideoRepositoryFactory implements Factory<VideoRepository> {
  private final RepositoryModule module;

  private final Provider<NetworkStatusChecker> platform;

  private final Provider<NetworkDataSource> localStore;

  private final Provider<LocalDataSource> cache;

  /**
   * Only stores references; no provider is called until get(), so construction succeeds even if a
   * dependency cannot yet be produced.
   */
  public VideoRepositoryFactory(RepositoryModule module, Provider<NetworkStatusChecker> platform,
      Provider<NetworkDataSource> localStore, Provider<LocalDataSource> cache) {
    this.module = module;
    this.platform = platform;
    this.localStore = localStore;
    this.cache = cache;
  }

  @Override
  public VideoRepository get() {
    return provideVideoRepository(module, platform, localStore, cache);
  }

  public static VideoRepositoryFactory create(RepositoryModule module,
      Provider<NetworkStatusChecker> platform, Provider<NetworkDataSource> localStore,
      Provider<LocalDataSource> cache) {
    return new VideoRepositoryFactory(module, platform, localStore, cache);
  }

  public static VideoRepository provideVideoRepository(RepositoryModule instance,
      Provider<NetworkStatusChecker> platform, Provider<NetworkDataSource> localStore,
      Provider<LocalDataSource> cache) {
    // Three providers are resolved left to right; the module is passed through as is because it is
    // a plain instance, not a provider.
    return provideVideoRepositoryChecked(instance, platform.get(), localStore.get(), cache.get());
  }

  public static VideoRepository provideVideoRepositoryChecked(RepositoryModule instance,
      NetworkStatusChecker platform, NetworkDataSource localStore, LocalDataSource cache) {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideVideoRepository(platform, localStore, cache), "Cannot return null from a non-@Nullable @Provides method");
  }
}
