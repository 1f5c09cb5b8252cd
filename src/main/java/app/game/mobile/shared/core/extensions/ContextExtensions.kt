package app.game.mobile.shared.core.extensions

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo

/**
 * The network currently in use, or null when there is none.
 */
val Context.activeNetworkInfo: NetworkInfo?
    get() = (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
