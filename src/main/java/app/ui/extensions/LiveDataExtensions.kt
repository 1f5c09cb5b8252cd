/*
 * Lets a LifecycleOwner subscribe a callback to LiveData: observe is fixed to PlayerFailure
 * values, while observeTyped is generic. The body is cast to accept nullable values, so each
 * emission passes straight through without a check.
 */
package app.ui.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.core.error.PlayerFailure

@Suppress("UNCHECKED_CAST")
fun <L : LiveData<PlayerFailure?>> LifecycleOwner.observe(liveData: L, body: (PlayerFailure) -> Unit) {
    // A SingleLiveEvent also delivers null; it reaches body as it is.
    liveData.observe(this, Observer { (body as (PlayerFailure?) -> Unit)(it) })
}

@Suppress("UNCHECKED_CAST")
fun <T, L : LiveData<out T?>> LifecycleOwner.observeTyped(liveData: L, body: (T) -> Unit) {
    liveData.observe(this, Observer { (body as (T?) -> Unit)(it) })
}

/**
 * JvmName keeps this top-level form from clashing on the JVM with the extension observeTyped,
 * whose compiled signature also begins with a LifecycleOwner parameter.
 */
@JvmName("observeTypedWithOwner")
fun <T, L : LiveData<out T?>> observeTyped(owner: LifecycleOwner, liveData: L, body: (T) -> Unit) =
    owner.observeTyped(liveData, body)
