/*
 * Base class for activities. Each activity gets an injected Navigator and has its base context
 * wrapped in the saved language. If the activity or a superclass carries @LayoutRes, onCreate sets
 * that layout as the content view. Helpers replace a fragment in a container and supply system UI
 * flags for fullscreen display.
 */
package es.prinevan.games.migo.core.platform

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import app.di.factory.Navigator
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject

abstract class BaseActivity : DaggerAppCompatActivity() {

    @Inject
    lateinit var navigator: Navigator

    /**
     * replace removes any fragment already in the container. commit is asynchronous and throws if
     * it is called after the activity state has been saved.
     */
    protected fun showFragment(@IdRes fragmentContainer: Int, fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(fragmentContainer, fragment)
            .commit()
    }

    /**
     * FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen decorations. From API 23 the
     * light status bar flag is ORed in, so existing visibility flags are kept.
     */
    fun setFullscreen() {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility =
                window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(AndroidApplication.localeManager.wrapContext(base))
    }

    /**
     * Recomputed on each read; combines fullscreen, hidden navigation and sticky immersive flags.
     * Callers must assign it to a decor view themselves.
     */
    val systemUiFlags: Int get() {
        return  (View.SYSTEM_UI_FLAG_VISIBLE
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Finds @LayoutRes on this class or a superclass below Context
        tailrec fun Class<*>?.layoutRes(): LayoutRes? =
            if (this == Context::class.java) null
            else this?.getAnnotation(LayoutRes::class.java) ?: this?.superclass.layoutRes()

        // The search climbs superclasses up to Context, so a subclass without @LayoutRes inherits
        // its parent's layout. If none is found, no content view is set and the subclass must call
        // setContentView itself.
        javaClass.layoutRes()?.let {
            setContentView(it.value)
        }
    }
}
