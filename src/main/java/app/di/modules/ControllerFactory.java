package app.di.modules;

import app.data.remote.NetworkDataSource;
import app.data.remote.CognitoDataSource;
import app.data.remote.AppSyncDataSource;
import app.data.remote.LocalDataSource;
import app.data.repository.UserRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import es.prinevan.games.migo.core.platform.NetworkStatusChecker;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Produces a UserRepository through provideMigoRepository, which takes the widest input set here: six
 * dependencies. A new instance is built on every get().
 */
public final class ControllerFactory implements Factory<UserRepository> {
  private final RepositoryModule module;

  private final Provider<NetworkStatusChecker> platform;

  private final Provider<AppSyncDataSource> config;

  private final Provider<NetworkDataSource> localStore;

  private final Provider<CognitoDataSource> remoteStore;

  private final Provider<LocalDataSource> cache;

  private final Provider<CoroutineDispatcher> scope;

  public ControllerFactory(RepositoryModule module, Provider<NetworkStatusChecker> platform,
      Provider<AppSyncDataSource> config, Provider<NetworkDataSource> localStore,
      Provider<CognitoDataSource> remoteStore, Provider<LocalDataSource> cache, Provider<CoroutineDispatcher> scope) {
    this.module = module;
    this.platform = platform;
    this.config = config;
    this.localStore = localStore;
    this.remoteStore = remoteStore;
    this.cache = cache;
    this.scope = scope;
  }

  @Override
  public UserRepository get() {
    return provideController(module, platform, config, localStore, remoteStore, cache, scope);
  }

  public static ControllerFactory create(RepositoryModule module,
      Provider<NetworkStatusChecker> platform, Provider<AppSyncDataSource> config,
      Provider<NetworkDataSource> localStore, Provider<CognitoDataSource> remoteStore,
      Provider<LocalDataSource> cache, Provider<CoroutineDispatcher> scope) {
    return new ControllerFactory(module, platform, config, localStore, remoteStore, cache, scope);
  }

  /**
   * Each provider is resolved exactly once per call, in the order platform, config, localStore,
   * remoteStore, cache, scope.
   */
  public static UserRepository provideController(RepositoryModule instance,
      Provider<NetworkStatusChecker> platform, Provider<AppSyncDataSource> config,
      Provider<NetworkDataSource> localStore, Provider<CognitoDataSource> remoteStore,
      Provider<LocalDataSource> cache, Provider<CoroutineDispatcher> scope) {
    // Argument order must match the module signature. A failure in any provider aborts before the
    // module is called.
    return provideControllerChecked(instance, platform.get(), config.get(), localStore.get(), remoteStore.get(), cache.get(), scope.get());
  }

  public static UserRepository provideControllerChecked(RepositoryModule instance,
      NetworkStatusChecker platform, AppSyncDataSource config, NetworkDataSource localStore,
      CognitoDataSource remoteStore, LocalDataSource cache, CoroutineDispatcher scope) {
    // The module must not return null. A null result throws here with the given message.
    return Preconditions.checkNotNull(instance.provideMigoRepository(platform, config, localStore, remoteStore, cache, scope), "Cannot return null from a non-@Nullable @Provides method");
  }
}
