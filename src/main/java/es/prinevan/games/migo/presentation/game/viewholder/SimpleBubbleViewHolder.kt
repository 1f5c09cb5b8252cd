/*
 * Shows a plain string in a simple bubble view; binding only sets the bubble text from the given
 * string.
 */
package es.prinevan.games.migo.presentation.game.viewholder

import android.view.View
import es.prinevan.games.migo.R
import es.prinevan.games.migo.core.customview.BubbleView
import es.prinevan.games.migo.core.platform.BaseViewHolder

class SimpleBubbleViewHolder(itemView: View) : BaseViewHolder<String>(itemView) {
    fun bind(item: String, clickListener: (String) -> Unit) {
       itemView.findViewById<BubbleView>(R.id.simpleBubble).setText(item)
    }
}
