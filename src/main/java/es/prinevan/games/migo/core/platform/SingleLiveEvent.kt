package es.prinevan.games.migo.core.platform

import android.os.Handler
import android.os.Looper
import androidx.annotation.MainThread
import androidx.annotation.NonNull
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import timber.log.Timber
import java.util.concurrent.atomic.AtomicBoolean

/** Live data whose values are delivered only once, to a single observer. */
class SingleLiveEvent<T>() : MutableLiveData<T?>() {
    /**
     * Set by every setValue/postValue and cleared by the first observer delivery that consumes it.
     */
    private val pending: AtomicBoolean = AtomicBoolean(false)

    private fun notifyIfPending(@NonNull observer: Observer<in T?>, t: T?) {
        // Only one delivery per value wins the flag, so re-subscribing or a configuration change
        // does not replay the last value.
        if (pending.compareAndSet(true, false)) {
            observer.onChanged(t)
        }
    }

    @MainThread
    override fun observe(@NonNull owner: LifecycleOwner, @NonNull observer: Observer<in T?>) {
        // Observe the internal MutableLiveData
        if (hasObservers()) {
            // This only logs a warning. Further observers are still attached, but they compete for
            // the single pending flag.
            Timber.w(
                "Multiple observers registered but only one will be notified of changes."
            )
        }
        super.observe(owner, Observer { notifyIfPending(observer, it) })
    }

    override fun postValue(value: T?) {
        pending.set(true)
        super.postValue(value)
    }

    @MainThread
    override fun setValue(value: T?) {
        // The data sources answer on their dispatchers' threads: such a value is handed, in order,
        // to the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Handler(Looper.getMainLooper()).post { setValue(value) }
            return
        }
        pending.set(true)
        super.setValue(value)
    }

    /**
     * Null counts as an event, and observers receive it as null.
     */
    fun postNullValue() {
        postValue(null)
    }

    fun setNullValue() {
        value = null
    }
}
