/*
 * Provides the application-wide objects: the Context, local preferences, analytics, the AppSync
 * and Cognito sources, the JSON asset reader, a video player controller, Crashlytics, the network
 * source and a connectivity checker. Every provider here is @Singleton, so one AppComponent
 * creates each object once and hands the same instance to all consumers. Through its includes
 * list, the module also brings in the activity and fragment injector maps, the ViewModel bindings,
 * the repositories and the dispatchers.
 */
package app.di.component

import android.content.Context
import app.asset.source.AppSyncUserService
import app.asset.source.AssetDataSourceImpl
import app.asset.source.AwsNetworkDataSourceImpl
import app.asset.source.CognitoDataSourceImpl
import app.asset.source.LocalUserPreferences
import app.data.json.JsonLoader
import app.data.json.asset.AssetJsonLoader
import app.data.remote.NetworkDataSource
import app.data.remote.CognitoDataSource
import app.data.remote.AppSyncDataSource
import app.data.remote.LocalDataSource
import app.di.base.BaseModule
import app.di.extra.ExtraModule
import app.di.modules.DispatcherModule
import app.di.modules.RepositoryModule
import app.di.viewmodel.ViewModelBindingModule
import app.media.source.VideoPlayerController
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.Module
import dagger.Provides
import dagger.android.support.AndroidSupportInjectionModule
import es.prinevan.games.migo.core.platform.AndroidApplication
import es.prinevan.games.migo.core.platform.NetworkStatusChecker
import es.prinevan.games.migo.core.platform.PinpointAnalyticsManager
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher

@Module(
    includes = [
        AndroidSupportInjectionModule::class,
        BaseModule::class,
        ExtraModule::class,
        ViewModelBindingModule::class,
        RepositoryModule::class,
        DispatcherModule::class]
)
/**
 * The constructor takes the application, so Dagger cannot create this module by itself. The
 * component's builder or factory must be given an AppModule instance before the component is
 * built.
 */
class AppModule(private val application: AndroidApplication) {

    /**
     * The Context binding is the application itself, so it outlives any activity. It is what the
     * analytics manager and the AppSync service receive.
     */
    @Singleton
    @Provides
    fun provideContext(): Context = application

    /**
     * JsonLoader is singleton-scoped, so this store shares the same loader instance as the
     * NetworkDataSource provider.
     */
    @Provides
    @Singleton
    fun provideLocalDataSource(assetReader: JsonLoader): LocalDataSource {
        return LocalUserPreferences(application, assetReader)
    }

    @Singleton
    @Provides
    fun provideAnalyticsManager(context: Context): PinpointAnalyticsManager {
        return PinpointAnalyticsManager(context)
    }

    @Singleton
    @Provides
    fun provideAppSyncDataSource(context: Context): AppSyncDataSource {
        return AppSyncUserService(context)
    }

    @Singleton
    @Provides
    fun provideAssetReader(): JsonLoader {
        return AssetJsonLoader(application)
    }

    @Provides
    @Singleton
    fun provideCognitoDataSource(ioDispatcher: CoroutineDispatcher): CognitoDataSource {
        return CognitoDataSourceImpl(ioDispatcher)
    }

    @Provides
    @Singleton
    fun provideVideoPlayerController(): VideoPlayerController {
        return VideoPlayerController()
    }

    @Provides
    @Singleton
    fun provideCrashlytics(): FirebaseCrashlytics {
        return FirebaseCrashlytics.getInstance()
    }

    @Provides
    @Singleton
    fun provideNetworkDataSource(
        assetReader: JsonLoader,
        ioDispatcher: CoroutineDispatcher
    ): NetworkDataSource {
        // The data source flavour is fixed at build time; "mock" reads from bundled assets
        return if ("live" == "mock") {
            AssetDataSourceImpl(assetReader)
        } else {
            AwsNetworkDataSourceImpl(ioDispatcher)
        }
    }

    @Provides
    @Singleton
    fun provideNetworkHandler(): NetworkStatusChecker {
        return NetworkStatusChecker(application)
    }
}
