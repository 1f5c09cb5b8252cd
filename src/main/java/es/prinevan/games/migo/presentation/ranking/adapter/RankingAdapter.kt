/*
 * Feeds a RecyclerView with ranking rows. It inflates item_ranking for each holder and hands every
 * holder the viewer's user id, the whole item list and its position. updateData replaces both
 * values and redraws the full list.
 */
package es.prinevan.games.migo.presentation.ranking.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ranking.model.RankingItem
import es.prinevan.games.migo.R
import es.prinevan.games.migo.presentation.ranking.item.RankingViewHolder

internal class RankingAdapter(private val context: Context) :
    RecyclerView.Adapter<RankingViewHolder>() {

    /**
     * This is set only by updateData and is read in onBindViewHolder without a check, because the
     * list stays empty until updateData runs, so no row is bound before then.
     */
    private lateinit var userId: String
    private var items: List<RankingItem> = emptyList()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RankingViewHolder, position: Int) {
        holder.bind(userId, items, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RankingViewHolder {
        return RankingViewHolder.from(
            LayoutInflater.from(context).inflate(R.layout.item_ranking, parent, false)
        )
    }

    fun updateData(userId: String, newData: List<RankingItem>) {
        this.userId = userId
        items = newData
        notifyDataSetChanged()
    }
}
