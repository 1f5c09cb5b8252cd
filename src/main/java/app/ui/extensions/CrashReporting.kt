/*
 * Attaches the device and model identifiers plus caller-supplied context strings as custom keys,
 * then records the error as a non-fatal report. Keys set on the Crashlytics instance stay in place
 * and tag later reports until they are overwritten. Because logPlaybackError sets no Path, its
 * report still carries whatever Path was set last.
 */
package app.ui.extensions

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.util.Util
import com.google.firebase.crashlytics.FirebaseCrashlytics

fun FirebaseCrashlytics.logException(e: Exception, path: String) {
    setCustomKey("Device", Util.DEVICE)
    setCustomKey("Model", Util.MODEL)
    setCustomKey("Path", path)
    recordException(e)
}

fun FirebaseCrashlytics.logThrowable(t: Throwable, path: String) {
    setCustomKey("Device", Util.DEVICE)
    setCustomKey("Model", Util.MODEL)
    setCustomKey("Path", path)
    recordException(t)
}

fun FirebaseCrashlytics.logPlaybackError(error: ExoPlaybackException, videoUrl: String, state: String) {
    setCustomKey("Device", Util.DEVICE)
    setCustomKey("Model", Util.MODEL)
    setCustomKey("VideoUrl", videoUrl)
    setCustomKey("State", state)
    recordException(error)
}
