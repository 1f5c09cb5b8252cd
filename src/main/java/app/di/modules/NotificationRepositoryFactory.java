/*
 * Builds a NotificationRepository for dependency injection by handing a network status checker,
 * two data sources and a coroutine dispatcher to RepositoryModule's provideNotificationRepository.
 * get() delegates to the static provideNotificationRepository, which unwraps each Provider and
 * passes the values to provideNotificationRepositoryChecked, where a null from the module is
 * rejected. The fields are set once in the constructor and only read afterwards, so one factory
 * can serve many get() calls.
 */
package app.di.modules;

import app.data.remote.NetworkDataSource;
import app.data.remote.CognitoDataSource;
import app.data.repository.NotificationRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import es.prinevan.games.migo.core.platform.NetworkStatusChecker;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Produces an NotificationRepository through provideNotificationRepository. Every get() resolves the providers and
 * calls the module again.
 */
public final class NotificationRepositoryFactory implements Factory<NotificationRepository> {
  private final RepositoryModule module;

  private final Provider<NetworkStatusChecker> platform;

  private final Provider<NetworkDataSource> localStore;

  private final Provider<CognitoDataSource> remoteStore;

  /**
   * Passed last to the module, after the other three inputs.
   */
  private final Provider<CoroutineDispatcher> scope;

  /**
   * Only stores the references; no provider is resolved here, so a failing provider shows up at
   * the first get(), not at construction.
   */
  public NotificationRepositoryFactory(RepositoryModule module, Provider<NetworkStatusChecker> platform,
      Provider<NetworkDataSource> localStore, Provider<CognitoDataSource> remoteStore,
      Provider<CoroutineDispatcher> scope) {
    this.module = module;
    this.platform = platform;
    this.localStore = localStore;
    this.remoteStore = remoteStore;
    this.scope = scope;
  }

  @Override
  public NotificationRepository get() {
    return provideNotificationRepository(module, platform, localStore, remoteStore, scope);
  }

  /**
   * Gives the same result as the constructor, with no extra checks.
   */
  public static NotificationRepositoryFactory create(RepositoryModule module,
      Provider<NetworkStatusChecker> platform, Provider<NetworkDataSource> localStore,
      Provider<CognitoDataSource> remoteStore, Provider<CoroutineDispatcher> scope) {
    return new NotificationRepositoryFactory(module, platform, localStore, remoteStore, scope);
  }

  public static NotificationRepository provideNotificationRepository(RepositoryModule instance,
      Provider<NetworkStatusChecker> platform, Provider<NetworkDataSource> localStore,
      Provider<CognitoDataSource> remoteStore, Provider<CoroutineDispatcher> scope) {
    // Providers are unwrapped in declaration order, so a failure in an earlier provider stops the
    // later ones from being resolved.
    return provideNotificationRepositoryChecked(instance, platform.get(), localStore.get(), remoteStore.get(), scope.get());
  }

  /**
   * Takes resolved values, so a caller that already holds the instances can skip the Provider
   * layer; they reach the module in the same order.
   */
  public static NotificationRepository provideNotificationRepositoryChecked(RepositoryModule instance,
      NetworkStatusChecker platform, NetworkDataSource localStore, CognitoDataSource remoteStore, CoroutineDispatcher scope) {
    // The module must not return null. A null result throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideNotificationRepository(platform, localStore, remoteStore, scope), "Cannot return null from a non-@Nullable @Provides method");
  }
}
