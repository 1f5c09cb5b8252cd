/*
 * Fills one ranking row from the item at the given index: position, nickname and points formatted
 * by formatThousands. It then picks which divider to show from the row's index and list size, and
 * uses bold fonts and backgrounds when the item belongs to the given userId. Each branch sets
 * every property it touches, because RecyclerView reuses holders and would otherwise keep the
 * previous row's dividers and styling.
 */
package es.prinevan.games.migo.presentation.ranking.item

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import app.ui.styleable.ViewIds
import app.media.source.formatThousands
import app.ranking.model.RankingItem

import es.prinevan.games.migo.R
import es.prinevan.games.migo.core.customview.CirclesLineView
import es.prinevan.games.migo.core.customview.LineTop3View

class RankingViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    companion object {
        fun from(itemView: View) = RankingViewHolder(itemView)
    }

    fun bind(userId: String, list: List<RankingItem>, position: Int) {
        // Throws IndexOutOfBoundsException if position is outside the list.
        val item = list[position]
        itemView.findViewById<TextView>(ViewIds.rankingPosition).text = item.position.toString()
        itemView.findViewById<TextView>(ViewIds.rankingName).text = item.nickname
        itemView.findViewById<TextView>(ViewIds.rankingPoints).text = item.points.formatThousands()

        // Index 2 is the third row, so only that row shows LineTop3View instead of
        // CirclesLineView.
        if (position == 2) {
            itemView.findViewById<LineTop3View>(ViewIds.lineTop3).visibility = View.VISIBLE
            itemView.findViewById<CirclesLineView>(ViewIds.circlesLine).visibility = View.GONE
        } else {
            itemView.findViewById<LineTop3View>(ViewIds.lineTop3).visibility = View.GONE
            // For a five-item list lastIndex is 4, so index 4 hides the circles and indexes 0, 1
            // and 3 show them.
            itemView.findViewById<CirclesLineView>(ViewIds.circlesLine).visibility =
                if (list.lastIndex != position) View.VISIBLE else View.GONE
        }

        // Dropping the else branch would leave bold fonts and backgrounds on other users' recycled
        // rows.
        if (userId == item.user_id) {
            itemView.findViewById<TextView>(ViewIds.rankingName).typeface =
                ResourcesCompat.getFont(itemView.context, R.font.monserrat_extra_bold)
            itemView.findViewById<TextView>(ViewIds.rankingPoints).typeface =
                ResourcesCompat.getFont(itemView.context, R.font.monserrat_extra_bold)
            itemView.findViewById<TextView>(ViewIds.rankingPosition)
                .setBackgroundResource(R.drawable.ic_ranking_button)
            itemView.findViewById<ConstraintLayout>(ViewIds.rankingContainer)
                .setBackgroundResource(R.drawable.ic_ranking_background)
        } else {
            itemView.findViewById<TextView>(ViewIds.rankingName).typeface =
                ResourcesCompat.getFont(itemView.context, R.font.monserrat_regular)
            itemView.findViewById<TextView>(ViewIds.rankingPoints).typeface =
                ResourcesCompat.getFont(itemView.context, R.font.monserrat_regular)
            // Resource id 0 removes the background set for the matching user.
            itemView.findViewById<TextView>(ViewIds.rankingPosition).setBackgroundResource(0)
            itemView.findViewById<ConstraintLayout>(ViewIds.rankingContainer).setBackgroundResource(0)
        }
    }

}
