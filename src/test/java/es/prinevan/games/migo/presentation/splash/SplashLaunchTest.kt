/*
 * Launches the app twice in one test, the way the launcher does. The first launch must load the
 * splash video before opening InitialActivity. The second must go straight to InitialActivity with
 * no media loaded.
 */
package es.prinevan.games.migo.presentation.splash

import android.app.Activity
import com.google.android.exoplayer2.ui.PlayerView
import es.prinevan.games.migo.R
import es.prinevan.games.migo.Screens.advanceUntil
import es.prinevan.games.migo.presentation.initial.InitialActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashLaunchTest {

    /** Launches the app as the launcher does and returns the splash video screen it hands off to. */
    private fun launch(): Activity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Reading this intent removes it from the queue; the same intent then builds the video
        // screen, so any extras it carries reach that screen.
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(SplashVideoActivity::class.java.name, next.component?.className)
        return Robolectric.buildActivity(SplashVideoActivity::class.java, next).setup().get()
    }

    /**
     * Peeks without consuming, so repeated polls keep seeing the same started activity.
     */
    private fun started(activity: Activity) = shadowOf(activity).peekNextStartedActivity()?.component?.className

    /**
     * Gives 0 while no player is attached to the view.
     */
    private fun videos(activity: Activity) =
        activity.findViewById<PlayerView>(R.id.player_view).player?.mediaItemCount ?: 0

    @Test
    fun firstLaunchPlaysTheVideoThenOpensInitialAndLaterLaunchSkipsIt() {
        val first = launch()
        // Waits for whichever comes first. With no activity started yet, the video was loaded
        // before any hand-off.
        advanceUntil { videos(first) > 0 || started(first) != null }
        assertNull(started(first))
        advanceUntil { started(first) != null }
        assertEquals(InitialActivity::class.java.name, started(first))

        val later = launch()
        advanceUntil { started(later) != null }
        assertEquals(InitialActivity::class.java.name, started(later))
        // The later launch started InitialActivity without loading any video.
        assertEquals(0, videos(later))
    }
}
