package app.di.modules

import app.data.remote.GameService
import app.data.remote.ServerApi
import app.data.remote.SessionApi
import app.data.remote.SettingsStore
import app.data.repository.InfoHTMLRepositoryImpl
import app.data.repository.MigoRepositoryImpl
import app.data.repository.NotificationRepositoryImpl
import app.data.repository.UserRepositoryImpl
import app.data.repository.VideoRepositoryImpl
import app.data.repository.AccountApi
import app.data.repository.PlatformApi
import app.data.repository.RemoteApi
import app.data.repository.RemoteLoader
import app.data.repository.VideoApi
import dagger.Module
import dagger.Provides
import es.prinevan.games.migo.core.platform.NetworkStatusChecker
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher

@Module
class RepositoryModule {
    /**
     * Each binding here is scoped to the singleton component, so every injection site shares one
     * repository instance.
     */
    @Singleton
    @Provides
    fun provideUserRepository(
        networkHandler: NetworkStatusChecker,
        networkDataSource: GameService,
        cognitoDataSource: ServerApi,
        defaultDispatcher: CoroutineDispatcher
    ): RemoteLoader =
        InfoHTMLRepositoryImpl(networkHandler, networkDataSource, cognitoDataSource, defaultDispatcher)

    @Singleton
    @Provides
    fun provideSessionRepository(
        networkHandler: NetworkStatusChecker,
        networkDataSource: GameService,
        cognitoDataSource: ServerApi,
        defaultDispatcher: CoroutineDispatcher
    ): RemoteApi =
        MigoRepositoryImpl(networkHandler, networkDataSource, cognitoDataSource, defaultDispatcher)

    @Singleton
    @Provides
    fun provideAuthRepository(
        networkHandler: NetworkStatusChecker,
        networkDataSource: GameService,
        cognitoDataSource: ServerApi,
        defaultDispatcher: CoroutineDispatcher
    ): AccountApi =
        NotificationRepositoryImpl(
            networkHandler, networkDataSource, cognitoDataSource, defaultDispatcher
        )

    /**
     * Unlike the other repositories, this one takes the local settings store and receives no
     * dispatcher.
     */
    @Singleton
    @Provides
    fun provideProfileRepository(
        networkHandler: NetworkStatusChecker,
        networkDataSource: GameService,
        localDataSource: SettingsStore
    ): VideoApi =
        VideoRepositoryImpl(networkHandler, networkDataSource, localDataSource)

    /**
     * This is the only repository here that receives SessionApi. It combines the remote, session
     * and local sources with a dispatcher.
     */
    @Singleton
    @Provides
    fun provideMigoRepository(
        networkHandler: NetworkStatusChecker,
        appSyncDataSource: SessionApi,
        networkDataSource: GameService,
        cognitoDataSource: ServerApi,
        localDataSource: SettingsStore,
        defaultDispatcher: CoroutineDispatcher
    ): PlatformApi =
        UserRepositoryImpl(
            networkHandler,
            appSyncDataSource,
            networkDataSource,
            cognitoDataSource,
            localDataSource,
            defaultDispatcher
        )
}
