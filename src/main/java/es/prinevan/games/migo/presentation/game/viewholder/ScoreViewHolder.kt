/*
 * Binds an indicator as a plain score row. It shows the total value as text with no unit and the
 * title exactly as given, with no case change.
 */
package es.prinevan.games.migo.presentation.game.viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import es.prinevan.games.migo.R
import migo.model.Indicator

class ScoreViewHolder(view: View) : RecyclerView.ViewHolder(view), ItemBinder {
    override fun bind(item: Indicator) {
        itemView.findViewById<TextView>(R.id.valueText).text = "${item.totalValue}"
        itemView.findViewById<TextView>(R.id.titleText).text = item.title
    }
}
