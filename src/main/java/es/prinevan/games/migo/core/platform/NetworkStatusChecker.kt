/*
 * Treats the device as online when the active network is connected or still connecting. A null
 * active network gives false.
 */
package es.prinevan.games.migo.core.platform

import android.content.Context
import android.net.NetworkInfo
import app.game.mobile.shared.core.extensions.activeNetworkInfo

class NetworkStatusChecker(
    private val context: Context
) {
    fun isNetworkConnected(): Boolean {
        return context.activeNetworkInfo?.detailedState == NetworkInfo.DetailedState.CONNECTED ||
                context.activeNetworkInfo?.detailedState == NetworkInfo.DetailedState.CONNECTING
    }
}
