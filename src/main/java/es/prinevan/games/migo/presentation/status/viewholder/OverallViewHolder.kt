/*
 * Fills the overall-status card using the same category-to-colour-and-emoji mapping as the
 * indicator rows. The chosen colour pair and emoji style a chip first. The same colours then build
 * one LinearGradient that is used for both the progress bar's track and its fill. The bar shows
 * the item's points, and the title is written last. The click listener parameter is never called.
 */
package es.prinevan.games.migo.presentation.status.viewholder

import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import es.prinevan.games.migo.R
import es.prinevan.games.migo.core.customview.ChipView
import es.prinevan.games.migo.core.customview.ProgressView
import es.prinevan.games.migo.core.platform.BaseViewHolder
import migo.model.StatusCategory
import app.model.feedback.StatusCategoryItem

class OverallViewHolder(itemView: View) : BaseViewHolder<StatusCategoryItem>(itemView) {

    fun bind(item: StatusCategoryItem, clickListener: (StatusCategoryItem) -> Unit){

        val emojiDrawable: Drawable?
        val startGradientColor: Int
        val endGradientColor: Int

        // Each branch assigns all three vals, which the compiler requires; adding a StatusCategory
        // value means adding a branch here.
        when (item.statusCategoryType) {

            StatusCategory.LOW -> {
                startGradientColor = ContextCompat.getColor(itemView.context, R.color.startBloodOrange)
                endGradientColor = ContextCompat.getColor(itemView.context, R.color.endLavenderPink)
                emojiDrawable = ContextCompat.getDrawable(itemView.context, R.drawable.ic_emoji_low)
            }
            StatusCategory.MEDIUM -> {
                startGradientColor = ContextCompat.getColor(itemView.context, R.color.startCanaryYellow)
                endGradientColor = ContextCompat.getColor(itemView.context, R.color.endMarigold)
                emojiDrawable = ContextCompat.getDrawable(itemView.context, R.drawable.ic_emoji_medium)
            }
            StatusCategory.HIGH -> {
                startGradientColor = ContextCompat.getColor(itemView.context, R.color.startKiwi)
                endGradientColor = ContextCompat.getColor(itemView.context, R.color.endAquamarine)
                emojiDrawable = ContextCompat.getDrawable(itemView.context, R.drawable.ic_emoji_high)
            }

        }

        // The chip receives the raw colour pair rather than a shader. The emoji is passed to it
        // as-is, even when getDrawable returned null.
        itemView.findViewById<ChipView>(R.id.overallChip).setGradientColors(startGradientColor,endGradientColor)
        itemView.findViewById<ChipView>(R.id.overallChip).setIcone(emojiDrawable)

        // The gradient spans the progress bar's layout size
        val progressView = itemView.findViewById<ProgressView>(R.id.overallProgress)
        // These are the declared layout sizes; match_parent or wrap_content would yield -1 or -2
        // rather than pixels.
        val width = progressView.layoutParams.width
        val height = progressView.layoutParams.height


        // The direction runs from the bottom-right corner, at (width, height), back to the origin,
        // so the start colour sits at that corner, as in the indicator rows.
        val progressGradient = LinearGradient(
            width.toFloat(),
            height.toFloat(),
            0f,
            0f,
            startGradientColor,
            endGradientColor,
            Shader.TileMode.MIRROR
        )

        // Unlike the indicator rows, the background track also gets the gradient, and it is the
        // very same shader instance as the fill.
        progressView.setProgressBackgroundGradientColor(progressGradient)
        progressView.setProgressGradientColor(progressGradient)
        // Progress comes from points, not from a total value field.
        progressView.setCurrentProgress(item.points)

        itemView.findViewById<TextView>(R.id.overallTitle).text = item.title

    }
}
