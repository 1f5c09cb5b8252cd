/*
 * Builds MigoRepository values for Dagger along a fixed chain: get() hands the stored module and
 * providers to provideMigoRepository, which resolves each provider once and passes the values to
 * provideMigoRepositoryChecked, where the module's method is called and a null result rejected.
 * Fields are final and set only by the constructor, which create wraps.
 */
package app.di.modules;

import app.data.remote.NetworkDataSource;
import app.data.remote.CognitoDataSource;
import app.data.repository.MigoRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import es.prinevan.games.migo.core.platform.NetworkStatusChecker;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Produces a MigoRepository through provideMigoRepository, using the same four inputs as
 * InfoHTMLRepositoryFactory. Each get() builds a new one.
 */
public final class MigoRepositoryFactory implements Factory<MigoRepository> {
  private final RepositoryModule module;

  private final Provider<NetworkStatusChecker> platform;

  private final Provider<NetworkDataSource> localStore;

  private final Provider<CognitoDataSource> remoteStore;

  /**
   * Which CoroutineDispatcher arrives here is decided by the provider passed to create or the
   * constructor.
   */
  private final Provider<CoroutineDispatcher> scope;

  public MigoRepositoryFactory(RepositoryModule module, Provider<NetworkStatusChecker> platform,
      Provider<NetworkDataSource> localStore, Provider<CognitoDataSource> remoteStore,
      Provider<CoroutineDispatcher> scope) {
    this.module = module;
    this.platform = platform;
    this.localStore = localStore;
    this.remoteStore = remoteStore;
    this.scope = scope;
  }

  @Override
  public MigoRepository get() {
    return provideMigoRepository(module, platform, localStore, remoteStore, scope);
  }

  public static MigoRepositoryFactory create(RepositoryModule module,
      Provider<NetworkStatusChecker> platform, Provider<NetworkDataSource> localStore,
      Provider<CognitoDataSource> remoteStore, Provider<CoroutineDispatcher> scope) {
    return new MigoRepositoryFactory(module, platform, localStore, remoteStore, scope);
  }

  public static MigoRepository provideMigoRepository(RepositoryModule instance,
      Provider<NetworkStatusChecker> platform, Provider<NetworkDataSource> localStore,
      Provider<CognitoDataSource> remoteStore, Provider<CoroutineDispatcher> scope) {
    // Providers are asked in argument order, NetworkStatusChecker first and the dispatcher last;
    // if one throws, later ones are not called.
    return provideMigoRepositoryChecked(instance, platform.get(), localStore.get(), remoteStore.get(), scope.get());
  }

  /**
   * Callers already holding the four values can call this directly and skip provider resolution.
   */
  public static MigoRepository provideMigoRepositoryChecked(RepositoryModule instance,
      NetworkStatusChecker platform, NetworkDataSource localStore, CognitoDataSource remoteStore, CoroutineDispatcher scope) {
    // A null from the module fails fast as a NullPointerException instead of being injected.
    return Preconditions.checkNotNull(instance.provideMigoRepository(platform, localStore, remoteStore, scope), "Cannot return null from a non-@Nullable @Provides method");
  }
}
