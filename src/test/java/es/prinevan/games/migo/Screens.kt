package es.prinevan.games.migo

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** What the screen tests share: time goes on for the app while a test waits. */
object Screens {

    /**
     * Runs the main looper with the clock moving 50 ms a tick, so that players and timers go on
     * and the worker threads get the time to answer, until [done] holds or [seconds] have passed.
     */
    fun advanceUntil(seconds: Int = 10, done: () -> Boolean) {
        repeat(seconds * 20) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        if (!done()) throw AssertionError("timed out")
    }
}
