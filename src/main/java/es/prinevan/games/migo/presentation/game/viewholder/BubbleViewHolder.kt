/*
 * Binds an answer option to a human-style bubble whose type, background and gradient depend on the
 * option's emphasis status. BORDER options switch to a highlighted type and, one second later, get
 * a kiwi-to-aquamarine background gradient from a posted runnable. TRANSPARENT options lose their
 * shadow background. Only NORMAL options respond to taps.
 */
package es.prinevan.games.migo.presentation.game.viewholder

import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.View
import androidx.core.content.ContextCompat
import es.prinevan.games.migo.R
import es.prinevan.games.migo.core.customview.BubbleView
import app.ui.extensions.toGradient
import es.prinevan.games.migo.core.platform.BaseViewHolder
import app.domain.result.Emphasis
import app.model.challenge.Option

class BubbleViewHolder(itemView: View) : BaseViewHolder<Option>(itemView) {
    /**
     * Kept as one field so the same instance can be both posted and later removed from the item
     * view's queue; a new lambda on each bind could not be cancelled.
     */
    private val highlight = Runnable { highlightBubble(itemView) }

    /**
     * The gradient spans from the top-left corner to the bubble's layout width and height and
     * mirrors beyond that.
     */
    private fun highlightBubble(view: View) {
        view.findViewById<BubbleView>(R.id.humanBubble).setBubbleBackgroundGradientColor(
            LinearGradient(
                0f,
                0f,
                view.findViewById<BubbleView>(R.id.humanBubble).layoutParams.width.toFloat(),
                view.findViewById<BubbleView>(R.id.humanBubble).layoutParams.height.toFloat(),
                ContextCompat.getColor(view.context, R.color.startKiwi),
                ContextCompat.getColor(view.context, R.color.endAquamarine),
                Shader.TileMode.MIRROR
            )
        )
    }

    /**
     * Every bind first cancels a pending highlight and resets type and shadow background, so a
     * recycled holder drops any earlier status styling before the status checks.
     */
    fun bind(item: Option, clickListener: (Option) -> Unit) {
        itemView.removeCallbacks(highlight)
        itemView.findViewById<BubbleView>(R.id.humanBubble).setText(item.title)
        itemView.findViewById<BubbleView>(R.id.humanBubble).bubbleType = BubbleView.BubbleType.HUMAN
        itemView.findViewById<BubbleView>(R.id.humanBubble).background =
            ContextCompat.getDrawable(itemView.context, R.drawable.shadow_background_bubble)

        if (item.status == Emphasis.BORDER) {
            itemView.findViewById<BubbleView>(R.id.humanBubble).bubbleType = BubbleView.BubbleType.HUMAN_HIGHLIGHTED
            // Runs highlightBubble on the view's message queue after 1000 ms, so the background
            // gradient appears a second after the highlighted type.
            itemView.postDelayed(highlight, 1000)
        } else if (item.status == Emphasis.TRANSPARENT) {
            itemView.findViewById<BubbleView>(R.id.humanBubble).background = null
            itemView.findViewById<BubbleView>(R.id.humanBubble).bubbleType = BubbleView.BubbleType.TRANSPARENT
        }

        // Every status, NORMAL included, gets a fill gradient from the start and end colours that
        // toGradient gives it, applied after the type changes above.
        item.status.toGradient().also {
            itemView.findViewById<BubbleView>(R.id.humanBubble).setBubbleGradientColor(
                LinearGradient(
                    0f,
                    0f,
                    itemView.findViewById<BubbleView>(R.id.humanBubble).layoutParams.width.toFloat(),
                    itemView.findViewById<BubbleView>(R.id.humanBubble).layoutParams.height.toFloat(),
                    ContextCompat.getColor(itemView.context, it.startColor),
                    ContextCompat.getColor(itemView.context, it.endColor),
                    Shader.TileMode.MIRROR
                )
            )
        }

        // Clearing the listener for other statuses matters because a recycled holder would
        // otherwise keep the tap handler of its previous NORMAL option.
        if(item.status == Emphasis.NORMAL) {
            itemView.setOnClickListener { clickListener(item) }
        }
        else{
            itemView.setOnClickListener(null)
        }
    }
}
