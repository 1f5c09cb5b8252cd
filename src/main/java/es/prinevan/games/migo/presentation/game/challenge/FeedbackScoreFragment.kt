/*
 * Shows the result of a challenge. It plays a Lottie animation tinted with a given colour, shows a
 * title on a gradient set by the result's emphasis, and lists its indicators. A total-points row
 * is added first in that list. The score and the colour come in as fragment arguments. Any tap
 * released on the screen asks GameActivity to close the fragment.
 */
package es.prinevan.games.migo.presentation.game.challenge

import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieFrameInfo
import es.prinevan.games.migo.R
import app.ui.styleable.ViewIds
import app.ui.extensions.toGradient
import es.prinevan.games.migo.core.platform.BaseFragment
import es.prinevan.games.migo.core.platform.LayoutRes
import app.domain.result.DisplayMode
import app.domain.result.Emphasis
import migo.model.Indicator
import migo.model.StatusCategory
import es.prinevan.games.migo.presentation.game.GameActivity
import es.prinevan.games.migo.presentation.game.adapter.ScoreAdapter
import app.model.feedback.FeedBackScore
import java.util.Locale

@LayoutRes(R.layout.fragment_feedback_score)
class FeedbackScoreFragment : BaseFragment() {

    companion object {
        fun newInstance(feedBackScore: FeedBackScore, animationColor: Int) = FeedbackScoreFragment().apply {
            arguments = Bundle().apply {
                putSerializable("feedBackScore_key", feedBackScore)
                putInt("animationColor_key", animationColor)
            }
        }
    }

    override fun isImmersiveEnabled(): Boolean = false

    private var scoreAdapter: ScoreAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val feedbackScore = arguments!!.getSerializable("feedBackScore_key") as FeedBackScore
        val animationColor = arguments!!.getInt("animationColor_key")

        // Set up the feedback score animation
        requireView().findViewById<LottieAnimationView>(ViewIds.scoreAnimation).addValueCallback(
            KeyPath("**"),
            LottieProperty.COLOR_FILTER
        ) { colorFilter(animationColor, it) }

        // Set up the list of scores
        setupScoreList()

        // Set up the total score (first score is always the total score)
        val indicators = feedbackScore.indicators?.toMutableList()
        // The total row goes at index 0 and uses the result's points, a HIGH status and the POINTS
        // display mode. If indicators is null, no total row is added and null is passed on.
        indicators?.add(0, Indicator(resources.getString(R.string.game_button_score), feedbackScore.points, null, StatusCategory.HIGH, DisplayMode.POINTS))
        setScores(indicators)

        // Set up the feedback score title
        requireView().findViewById<TextView>(ViewIds.scoreTitle).text = feedbackScore.title.uppercase(Locale.ROOT)

        // Set up the background gradient
        setBackgroundGradient(feedbackScore.status)

        // Returning true consumes ACTION_DOWN, which lets the view receive the later ACTION_UP
        // that closes the fragment. It also keeps touches from reaching the views beneath.
        view.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_UP -> (context as GameActivity).closeFragment(this@FeedbackScoreFragment)
            }
            true
        }
    }

    private fun setBackgroundGradient(status: Emphasis) {
        // If there is no context, gradientColors is null and null is passed to the drawable as its
        // colours.
        val gradientColors = context?.let { ctx -> intArrayOf(ContextCompat.getColor(ctx, status.toGradient().startColor), ContextCompat.getColor(ctx, status.toGradient().endColor)) }
        // The title's background must be a GradientDrawable, or the cast below throws.
        val background = requireView().findViewById<TextView>(ViewIds.scoreTitle).background
        (background as GradientDrawable).colors = gradientColors
    }

    /**
     * The frame info is ignored, so every frame gets the same colour filter. SRC_ATOP keeps each
     * layer's shape and alpha but replaces its colour.
     */
    private fun colorFilter(color: Int, frameInfo: LottieFrameInfo<ColorFilter>?): ColorFilter {
        return PorterDuffColorFilter(
            color,
            PorterDuff.Mode.SRC_ATOP
        )
    }

    private fun setScores(scores: List<Indicator>?) {
        scoreAdapter?.setItems(scores)
    }

    private fun setupScoreList() = with(requireView()) {
        val manager = LinearLayoutManager(this@FeedbackScoreFragment.context)

        findViewById<RecyclerView>(ViewIds.scoreList).layoutManager = manager
        scoreAdapter = ScoreAdapter(this@FeedbackScoreFragment.context!!)
        findViewById<RecyclerView>(ViewIds.scoreList).adapter = scoreAdapter
    }
}
