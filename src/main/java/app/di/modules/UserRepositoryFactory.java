/*
 * Builds UserRepository values for Dagger. get() forwards the module and six providers to
 * provideUserRepository, which resolves each one and passes the results, in constructor order, to
 * provideUserRepositoryChecked; that method calls RepositoryModule.provideUserRepository and
 * throws if it returns null. The fields are final and assigned once, so a factory keeps the same
 * providers for its lifetime.
 */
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
 * Produces a UserRepository through provideUserRepository, which takes the widest input set here: six
 * dependencies. A new instance is built on every get().
 */
public final class UserRepositoryFactory implements Factory<UserRepository> {
  private final RepositoryModule module;

  private final Provider<NetworkStatusChecker> platform;

  private final Provider<AppSyncDataSource> config;

  private final Provider<NetworkDataSource> localStore;

  private final Provider<CognitoDataSource> remoteStore;

  private final Provider<LocalDataSource> cache;

  private final Provider<CoroutineDispatcher> scope;

  /**
   * Every parameter type appears once, so swapping two arguments here, in create or in the static
   * methods fails to compile rather than wiring the wrong dependency.
   */
  public UserRepositoryFactory(RepositoryModule module, Provider<NetworkStatusChecker> platform,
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
    return provideUserRepository(module, platform, config, localStore, remoteStore, cache, scope);
  }

  public static UserRepositoryFactory create(RepositoryModule module,
      Provider<NetworkStatusChecker> platform, Provider<AppSyncDataSource> config,
      Provider<NetworkDataSource> localStore, Provider<CognitoDataSource> remoteStore,
      Provider<LocalDataSource> cache, Provider<CoroutineDispatcher> scope) {
    return new UserRepositoryFactory(module, platform, config, localStore, remoteStore, cache, scope);
  }

  public static UserRepository provideUserRepository(RepositoryModule instance,
      Provider<NetworkStatusChecker> platform, Provider<AppSyncDataSource> config,
      Provider<NetworkDataSource> localStore, Provider<CognitoDataSource> remoteStore,
      Provider<LocalDataSource> cache, Provider<CoroutineDispatcher> scope) {
    // Six of the seven arguments are resolved here, left to right from platform to scope; a
    // throwing provider stops the rest from being asked.
    return provideUserRepositoryChecked(instance, platform.get(), config.get(), localStore.get(), remoteStore.get(), cache.get(), scope.get());
  }

  /**
   * Works on already-resolved values, so it can be called without providers, for instance with
   * hand-built data sources.
   */
  public static UserRepository provideUserRepositoryChecked(RepositoryModule instance,
      NetworkStatusChecker platform, AppSyncDataSource config, NetworkDataSource localStore,
      CognitoDataSource remoteStore, LocalDataSource cache, CoroutineDispatcher scope) {
    // Rejects a null UserRepository from the module with a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.provideUserRepository(platform, config, localStore, remoteStore, cache, scope), "Cannot return null from a non-@Nullable @Provides method");
  }
}
