package app.ui.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.core.error.PlayerFailure

/**
 * Observer follows this owner's lifecycle: body runs only while started, removed on destroy.
 */
fun <L : LiveData<PlayerFailure>> LifecycleOwner.observe(liveData: L, body: (PlayerFailure) -> Unit) {
    liveData.observe(this, Observer { body(it) })
}

fun <T, L : LiveData<T>> LifecycleOwner.observeTyped(liveData: L, body: (T) -> Unit) {
    liveData.observe(this, Observer { body(it) })
}
