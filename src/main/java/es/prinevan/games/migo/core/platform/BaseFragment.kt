/*
 * Base class for fragments. Each fragment gets an injected Navigator and inflates its view from a
 * @LayoutRes found on its class or a superclass. It can also switch its host activity's decor view
 * to immersive fullscreen flags.
 */
package es.prinevan.games.migo.core.platform

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.di.factory.Navigator
import dagger.android.support.DaggerFragment
import javax.inject.Inject

abstract class BaseFragment : DaggerFragment() {

    @Inject
    lateinit var navigator: Navigator

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Finds @LayoutRes on this class or a superclass below Context
        tailrec fun Class<*>?.layoutRes(): LayoutRes? =
            if (this == Context::class.java) null
            else this?.getAnnotation(LayoutRes::class.java) ?: this?.superclass.layoutRes()

        javaClass.layoutRes()?.let {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself. Without an annotation, the default onCreateView result is
            // returned.
            return inflater.inflate(it.value, container, false)
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    abstract fun isImmersiveEnabled(): Boolean

    /**
     * Does nothing while the fragment is not attached to an activity, because activity is then
     * null.
     */
    fun applySystemUiFlags() {
        activity?.apply {
            window.decorView.systemUiVisibility = getImmersiveFlags()
        }
    }

    private fun getImmersiveFlags(): Int {
        return  (View.SYSTEM_UI_FLAG_VISIBLE
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION)
    }
}
