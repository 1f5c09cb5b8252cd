/*
 * Builds InfoHTMLRepository values for Dagger. The constructor, or create, stores the module and
 * four providers; get() passes them to provideInfoHTMLRepository, which pulls one value from each
 * provider and hands the plain values to the checked variant. That variant calls
 * RepositoryModule.provideInfoHTMLRepository and fails on a null result. No field changes after
 * construction.
 */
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
 * Produces a InfoHTMLRepository through the module's provideInfoHTMLRepository. Nothing is cached, so every
 * get() resolves all four providers and calls the module again.
 */
public final class InfoHTMLRepositoryFactory implements Factory<InfoHTMLRepository> {
  private final RepositoryModule module;

  private final Provider<NetworkStatusChecker> platform;

  private final Provider<NetworkDataSource> localStore;

  private final Provider<CognitoDataSource> remoteStore;

  private final Provider<CoroutineDispatcher> scope;

  /**
   * Holding providers rather than values defers resolving the NetworkStatusChecker, both data
   * sources and the dispatcher until get() runs.
   */
  public InfoHTMLRepositoryFactory(RepositoryModule module, Provider<NetworkStatusChecker> platform,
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
    return provideInfoHTMLRepository(module, platform, localStore, remoteStore, scope);
  }

  /**
   * Static counterpart of the constructor with the same argument order; it performs no checks on
   * the arguments.
   */
  public static InfoHTMLRepositoryFactory create(RepositoryModule module,
      Provider<NetworkStatusChecker> platform, Provider<NetworkDataSource> localStore,
      Provider<CognitoDataSource> remoteStore, Provider<CoroutineDispatcher> scope) {
    return new InfoHTMLRepositoryFactory(module, platform, localStore, remoteStore, scope);
  }

  /**
   * Takes providers so that get() can delegate here. Callers that already hold the instances can
   * go straight to provideInfoHTMLRepositoryChecked.
   */
  public static InfoHTMLRepository provideInfoHTMLRepository(RepositoryModule instance,
      Provider<NetworkStatusChecker> platform, Provider<NetworkDataSource> localStore,
      Provider<CognitoDataSource> remoteStore, Provider<CoroutineDispatcher> scope) {
    // Java evaluates these arguments left to right, so a provider that throws prevents the ones
    // after it from being asked.
    return provideInfoHTMLRepositoryChecked(instance, platform.get(), localStore.get(), remoteStore.get(), scope.get());
  }

  public static InfoHTMLRepository provideInfoHTMLRepositoryChecked(RepositoryModule instance,
      NetworkStatusChecker platform, NetworkDataSource localStore, CognitoDataSource remoteStore, CoroutineDispatcher scope) {
    // A null repository from the module throws NullPointerException here with the quoted message.
    return Preconditions.checkNotNull(instance.provideInfoHTMLRepository(platform, localStore, remoteStore, scope), "Cannot return null from a non-@Nullable @Provides method");
  }
}
