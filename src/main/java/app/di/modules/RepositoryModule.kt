/*
 * Builds the repositories from the data sources. Every provider here takes the connectivity
 * checker and the network source, and most also take the Cognito source and a dispatcher. The
 * video repository differs: it takes the local source instead of Cognito and gets no dispatcher.
 * Each repository is @Singleton, so the repositories, and the data sources they share, are created
 * once per AppComponent.
 */
package app.di.modules

import app.data.remote.NetworkDataSource
import app.data.remote.CognitoDataSource
import app.data.remote.AppSyncDataSource
import app.data.remote.LocalDataSource
import app.data.repository.InfoHTMLRepositoryImpl
import app.data.repository.MigoRepositoryImpl
import app.data.repository.NotificationRepositoryImpl
import app.data.repository.UserRepositoryImpl
import app.data.repository.VideoRepositoryImpl
import app.data.repository.NotificationRepository
import app.data.repository.UserRepository
import app.data.repository.MigoRepository
import app.data.repository.InfoHTMLRepository
import app.data.repository.VideoRepository
import dagger.Module
import dagger.Provides
import es.prinevan.games.migo.core.platform.NetworkStatusChecker
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher

@Module
class RepositoryModule {
    /**
     * The result is returned as the InfoHTMLRepository interface. A consumer that asks for
     * InfoHTMLRepositoryImpl directly is not served by this provider.
     */
    @Singleton
    @Provides
    fun provideInfoHTMLRepository(
        networkHandler: NetworkStatusChecker,
        networkDataSource: NetworkDataSource,
        cognitoDataSource: CognitoDataSource,
        defaultDispatcher: CoroutineDispatcher
    ): InfoHTMLRepository =
        InfoHTMLRepositoryImpl(networkHandler, networkDataSource, cognitoDataSource, defaultDispatcher)

    @Singleton
    @Provides
    fun provideMigoRepository(
        networkHandler: NetworkStatusChecker,
        networkDataSource: NetworkDataSource,
        cognitoDataSource: CognitoDataSource,
        defaultDispatcher: CoroutineDispatcher
    ): MigoRepository =
        MigoRepositoryImpl(networkHandler, networkDataSource, cognitoDataSource, defaultDispatcher)

    /**
     * The inputs are the same four types as in the Migo and InfoHTML providers, so this repository
     * receives the same source instances as those two.
     */
    @Singleton
    @Provides
    fun provideNotificationRepository(
        networkHandler: NetworkStatusChecker,
        networkDataSource: NetworkDataSource,
        cognitoDataSource: CognitoDataSource,
        defaultDispatcher: CoroutineDispatcher
    ): NotificationRepository =
        NotificationRepositoryImpl(
            networkHandler, networkDataSource, cognitoDataSource, defaultDispatcher
        )

    /**
     * This repository reads local data through the LocalDataSource bound in AppModule, which is
     * LocalUserPreferences. It is given no injected dispatcher.
     */
    @Singleton
    @Provides
    fun provideVideoRepository(
        networkHandler: NetworkStatusChecker,
        networkDataSource: NetworkDataSource,
        localDataSource: LocalDataSource
    ): VideoRepository =
        VideoRepositoryImpl(networkHandler, networkDataSource, localDataSource)

    /**
     * This is the only repository here that receives AppSyncDataSource. It combines the remote, session
     * and local sources with a dispatcher.
     */
    @Singleton
    @Provides
    fun provideUserRepository(
        networkHandler: NetworkStatusChecker,
        appSyncDataSource: AppSyncDataSource,
        networkDataSource: NetworkDataSource,
        cognitoDataSource: CognitoDataSource,
        localDataSource: LocalDataSource,
        defaultDispatcher: CoroutineDispatcher
    ): UserRepository =
        UserRepositoryImpl(
            networkHandler,
            appSyncDataSource,
            networkDataSource,
            cognitoDataSource,
            localDataSource,
            defaultDispatcher
        )
}
