package app.di.modules;

import app.data.remote.GameService;
import app.data.remote.ServerApi;
import app.data.repository.RemoteApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import es.prinevan.games.migo.core.platform.NetworkStatusChecker;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Produces a RemoteApi through provideSessionRepository, using the same four inputs as
 * RepositoryFactory. Each get() builds a new one.
 */
public final class UseCaseFactory implements Factory<RemoteApi> {
  private final RepositoryModule module;

  private final Provider<NetworkStatusChecker> platform;

  private final Provider<GameService> localStore;

  private final Provider<ServerApi> remoteStore;

  private final Provider<CoroutineDispatcher> scope;

  public UseCaseFactory(RepositoryModule module, Provider<NetworkStatusChecker> platform,
      Provider<GameService> localStore, Provider<ServerApi> remoteStore,
      Provider<CoroutineDispatcher> scope) {
    this.module = module;
    this.platform = platform;
    this.localStore = localStore;
    this.remoteStore = remoteStore;
    this.scope = scope;
  }

  @Override
  public RemoteApi get() {
    return provideUseCase(module, platform, localStore, remoteStore, scope);
  }

  public static UseCaseFactory create(RepositoryModule module,
      Provider<NetworkStatusChecker> platform, Provider<GameService> localStore,
      Provider<ServerApi> remoteStore, Provider<CoroutineDispatcher> scope) {
    return new UseCaseFactory(module, platform, localStore, remoteStore, scope);
  }

  public static RemoteApi provideUseCase(RepositoryModule instance,
      Provider<NetworkStatusChecker> platform, Provider<GameService> localStore,
      Provider<ServerApi> remoteStore, Provider<CoroutineDispatcher> scope) {
    // All four providers are resolved, left to right, before the module runs. A failure in any of
    // them skips the module call.
    return provideUseCaseChecked(instance, platform.get(), localStore.get(), remoteStore.get(), scope.get());
  }

  public static RemoteApi provideUseCaseChecked(RepositoryModule instance,
      NetworkStatusChecker platform, GameService localStore, ServerApi remoteStore, CoroutineDispatcher scope) {
    // The module must not return null. A null result throws here with the given message.
    return Preconditions.checkNotNull(instance.provideSessionRepository(platform, localStore, remoteStore, scope), "Cannot return null from a non-@Nullable @Provides method");
  }
}
