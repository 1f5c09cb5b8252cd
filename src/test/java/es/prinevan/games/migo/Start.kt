package es.prinevan.games.migo

import android.app.Activity
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import java.io.File
import java.time.Duration

/**
 * Starts the app in its host, Robolectric: `mvn -B test -Dtest=Start`. It launches the manifest's
 * launcher activity under the manifest's application, follows each screen the app opens as a user
 * would see it, saves a picture of the screen it reaches as target/screen.png and prints its name.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class Start {

    @Test
    fun start() {
        val activity = launch()
        val decor = activity.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen reached: ${activity.javaClass.simpleName} (picture: target/screen.png)")
    }

    companion object {
        /**
         * Launches the app and follows the screens it opens, each given [quietSeconds] to open the
         * next one; returns the last screen, still open.
         */
        fun launch(quietSeconds: Int = 3): Activity {
            val app = RuntimeEnvironment.getApplication()
            createProviders()
            var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
            lateinit var activity: Activity
            while (intent != null) {
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(intent.component!!.className) as Class<Activity>
                activity = Robolectric.buildActivity(type, intent).setup().get()
                intent = null
                // The clock moves 100 ms a tick, so that players and timers go on, and the worker
                // threads get the time to answer.
                for (tick in 0 until quietSeconds * 10) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                    intent = shadowOf(app).nextStartedActivity ?: Thread.sleep(20).let { null }
                    if (intent != null) break
                }
            }
            return activity
        }

        /** Creates the content providers that the manifest declares, as Android does before the app starts. */
        fun createProviders() {
            val app = RuntimeEnvironment.getApplication()
            app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
                @Suppress("UNCHECKED_CAST")
                Robolectric.setupContentProvider(Class.forName(it.name) as Class<ContentProvider>, it.authority)
            }
        }
    }
}
