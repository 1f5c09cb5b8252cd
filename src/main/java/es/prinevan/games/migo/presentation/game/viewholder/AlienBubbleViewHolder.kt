/*
 * Binds a proactive challenge to an alien-style bubble. The title becomes the bubble text, and the
 * challenge's emphasis status chooses between full opacity with the alien look and reduced opacity
 * with the transparent look. Tapping anywhere on the row passes the same challenge back to the
 * supplied listener.
 */
package es.prinevan.games.migo.presentation.game.viewholder

import android.view.View
import es.prinevan.games.migo.R
import es.prinevan.games.migo.core.customview.BubbleView
import es.prinevan.games.migo.core.platform.BaseViewHolder
import app.domain.result.Emphasis
import app.model.challenge.ProactiveChallenge

class AlienBubbleViewHolder(itemView: View) : BaseViewHolder<ProactiveChallenge>(itemView) {

    fun bind(item: ProactiveChallenge, clickListener: (ProactiveChallenge) -> Unit) {
        itemView.findViewById<BubbleView>(R.id.alienBubble).setText(item.title)
        // Statuses other than NORMAL and TRANSPARENT change nothing here, so a recycled holder
        // keeps the alpha and type from its last bind.
        if (Emphasis.NORMAL == item.status) {
            itemView.findViewById<BubbleView>(R.id.alienBubble).setBubbleAlpha(255)
            itemView.findViewById<BubbleView>(R.id.alienBubble).setTextAlpha(255)
            itemView.findViewById<BubbleView>(R.id.alienBubble).bubbleType = BubbleView.BubbleType.ALIEN
        }

        if (Emphasis.TRANSPARENT == item.status) {
            itemView.findViewById<BubbleView>(R.id.alienBubble).setBubbleAlpha(155)
            itemView.findViewById<BubbleView>(R.id.alienBubble).setTextAlpha(155)
            itemView.findViewById<BubbleView>(R.id.alienBubble).bubbleType = BubbleView.BubbleType.TRANSPARENT
        }

        itemView.setOnClickListener {
            clickListener(item)
        }
    }
}
