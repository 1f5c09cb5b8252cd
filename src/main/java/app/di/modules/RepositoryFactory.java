package app.di.modules;

import app.data.remote.NetworkDataSource;
import app.data.remote.CognitoDataSource;
import app.data.repository.InfoHTMLRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import es.prinevan.games.migo.core.platform.NetworkStatusChecker;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Produces a InfoHTMLRepository through the module's provideUserRepository. Nothing is cached, so every
 * get() resolves all four providers and calls the module again.
 */
public final class RepositoryFactory implements Factory<InfoHTMLRepository> {
  private final RepositoryModule module;

  private final Provider<NetworkStatusChecker> platform;

  private final Provider<NetworkDataSource> localStore;

  private final Provider<CognitoDataSource> remoteStore;

  private final Provider<CoroutineDispatcher> scope;

  public RepositoryFactory(RepositoryModule module, Provider<NetworkStatusChecker> platform,
      Provider<NetworkDataSource> localStore, Provider<CognitoDataSource> remoteStore,
      Provider<CoroutineDispatcher> scope) {
    this.module = module;
    this.platform = platform;
    this.localStore = localStore;
    this.remoteStore = remoteStore;
    this.scope = scope;
  }

  @Override
  public InfoHTMLRepository get() {
    return provideRepository(module, platform, localStore, remoteStore, scope);
  }

  public static RepositoryFactory create(RepositoryModule module,
      Provider<NetworkStatusChecker> platform, Provider<NetworkDataSource> localStore,
      Provider<CognitoDataSource> remoteStore, Provider<CoroutineDispatcher> scope) {
    return new RepositoryFactory(module, platform, localStore, remoteStore, scope);
  }

  /**
   * Takes providers so that get() can delegate here. Callers that already hold the instances can
   * go straight to provideRepositoryChecked.
   */
  public static InfoHTMLRepository provideRepository(RepositoryModule instance,
      Provider<NetworkStatusChecker> platform, Provider<NetworkDataSource> localStore,
      Provider<CognitoDataSource> remoteStore, Provider<CoroutineDispatcher> scope) {
    // Arguments are resolved left to right: platform, localStore, remoteStore, then scope. If any
    // provider throws, the module method is never reached.
    return provideRepositoryChecked(instance, platform.get(), localStore.get(), remoteStore.get(), scope.get());
  }

  public static InfoHTMLRepository provideRepositoryChecked(RepositoryModule instance,
      NetworkStatusChecker platform, NetworkDataSource localStore, CognitoDataSource remoteStore, CoroutineDispatcher scope) {
    // The module must not return null. A null result fails here with this message rather than at
    // the point of use.
    return Preconditions.checkNotNull(instance.provideUserRepository(platform, localStore, remoteStore, scope), "Cannot return null from a non-@Nullable @Provides method");
  }
}
