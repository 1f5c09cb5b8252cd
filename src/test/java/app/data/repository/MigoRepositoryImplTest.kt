/*
 * Checks that MigoRepositoryImpl answers a migo request with a network-connection failure when the
 * device is offline, without calling either remote source. Both sources are dynamic proxies that
 * fail the test on any call. Robolectric's connectivity shadow reports a disconnected Wi-Fi
 * network to the real NetworkStatusChecker.
 */
package app.data.repository

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import app.core.error.PlayerFailure
import app.data.remote.NetworkDataSource
import app.data.remote.CognitoDataSource
import es.prinevan.games.migo.core.platform.Either
import es.prinevan.games.migo.core.platform.NetworkStatusChecker
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkInfo

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MigoRepositoryImplTest {

    // Any call on the returned source fails the test.
    private inline fun <reified T> untouchable(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            fail("${T::class.java.simpleName}.${method.name} called while offline")
        } as T

    @Test
    fun offlineReportsRendererWithoutCallingTheServices() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Sets a Wi-Fi network whose state is DISCONNECTED as the active one, and the repository
        // must treat that as offline.
        shadowOf(connectivity).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.DISCONNECTED
            )
        )
        // A java.lang.reflect.Proxy also routes toString, equals and hashCode to its handler. So
        // even logging or comparing either source fails this test.
        val repository = MigoRepositoryImpl(
            NetworkStatusChecker(context), untouchable<NetworkDataSource>(), untouchable<CognitoDataSource>(), Dispatchers.Unconfined
        )

        var result: Either<PlayerFailure, Any>? = null
        // The assertion reads result right after getMigo returns, so with Dispatchers.Unconfined
        // it needs the callback to have run by then.
        repository.getMigo("migo-1") { result = it }

        assertEquals(Either.Left(PlayerFailure.NetworkConnection), result)
    }
}
