/*
 * Shows the outcome of one answered challenge. newInstance packs a ChallengeResponse and a colour
 * into the arguments bundle, and onViewCreated reads them back. It tints the Lottie animation,
 * fills the upper-cased title and the scrollable body, and paints the title background with the
 * two gradient colours of the response status. Any tap ends with GameActivity being asked to close
 * this fragment.
 */
package es.prinevan.games.migo.presentation.game.challenge

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import es.prinevan.games.migo.R
import app.ui.styleable.ViewIds
import app.ui.extensions.toGradient
import es.prinevan.games.migo.core.platform.BaseFragment
import es.prinevan.games.migo.core.platform.LayoutRes
import app.domain.result.Emphasis as Status
import app.model.challenge.ChallengeResponse
import es.prinevan.games.migo.presentation.game.GameActivity

@LayoutRes(R.layout.fragment_feedback_text)
class ChallengeFeedbackFragment: BaseFragment() {

    companion object {
        /**
         * The keys written here must match those read in onViewCreated. Fragment arguments are
         * kept by the framework, so the response and colour are still there after the fragment is
         * recreated.
         */
        fun newInstance(response: ChallengeResponse, animationColor: Int): ChallengeFeedbackFragment {
            val fragment = ChallengeFeedbackFragment()

            val args = Bundle()
            args.putSerializable("challenge_key", response)
            args.putInt("animationColor_key", animationColor)
            fragment.arguments = args

            return fragment
        }
    }

    override fun isImmersiveEnabled() = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val challenge: ChallengeResponse = arguments!!.getSerializable("challenge_key") as ChallengeResponse
        val animationColor: Int = arguments?.getInt("animationColor_key")!!

        requireView().findViewById<LottieAnimationView>(ViewIds.animationView).run {
            // KeyPath("**") matches every layer of the animation, so the same colour filter is
            // applied to all of them.
            addValueCallback(KeyPath("**"), LottieProperty.COLOR_FILTER) {
                createColorFilter(animationColor)
            }
        }

        // The scrolling movement method lets a long description scroll inside the body view rather
        // than being cut off.
        requireView().findViewById<TextView>(ViewIds.bodyText).movementMethod = ScrollingMovementMethod()
        requireView().findViewById<TextView>(ViewIds.titleText).text = challenge.title.toUpperCase()
        requireView().findViewById<TextView>(ViewIds.bodyText).text = challenge.description

        // The gradient has to be applied after the view exists, because it edits the background
        // drawable of the title view.
        applyGradient(challenge.status)

        // Returning true consumes every event. Only ACTION_UP calls closeFragment, so one tap
        // triggers it once.
        view.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP)
                (context as GameActivity).closeFragment(this@ChallengeFeedbackFragment)
            true
        }
    }

    /**
     * SRC_ATOP draws the colour only where the animation already has pixels, so shapes keep their
     * outlines and transparent areas.
     */
    private fun createColorFilter(color: Int) =
            PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)

    private fun applyGradient(status: Status) {
        val gradientColors = intArrayOf(
                ContextCompat.getColor(context!!, status.toGradient().startColor),
                ContextCompat.getColor(context!!, status.toGradient().endColor),
        )
        // The cast relies on the layout giving the title a GradientDrawable background. Assigning
        // colors replaces its gradient with the start and end colours resolved from the status.
        val background = requireView().findViewById<TextView>(ViewIds.titleText).background as GradientDrawable
        background.colors = gradientColors
    }
}
