/*
 * Checks that LocalUserPreferences picks the splash video asset by the device language. When that
 * language has no video of its own, it falls back to the English one. The qualifiers in each
 * test's Config set the device language.
 */
package app.asset.source

import android.app.Application
import org.robolectric.RuntimeEnvironment
import app.data.json.asset.AssetJsonLoader
import app.domain.model.LocalVideo
import app.domain.model.VideoSource
import es.prinevan.games.migo.core.platform.Either
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocalUserPreferencesTest {

    /**
     * Reads the video through the callback. Any result other than a Right holding a LocalVideo
     * throws a cast exception and fails the test.
     */
    private fun splashVideo(): String {
        val context = RuntimeEnvironment.getApplication()
        var video: Either<*, VideoSource>? = null
        LocalUserPreferences(context, AssetJsonLoader(context)).getSplashVideo("", "") { video = it }
        return ((video as Either.Right).success as LocalVideo).video
    }

    @Test
    @Config(qualifiers = "es")
    fun splashVideoFollowsTheDeviceLanguage() {
        assertEquals("asset:///splash_es.mp4", splashVideo())
    }

    @Test
    @Config(qualifiers = "fr")
    fun splashVideoFallsBackToTheDefaultLanguage() {
        assertEquals("asset:///splash_en.mp4", splashVideo())
    }
}
