/*
 * Lists Indicator items and picks each row's layout from the item's DisplayMode. INDICATORS items
 * get the progress layout, and every other mode gets the points layout. Binding goes through the
 * ItemBinder interface, so both holder types share one bind path.
 */
package es.prinevan.games.migo.presentation.game.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.domain.result.DisplayMode
import migo.model.Indicator
import es.prinevan.games.migo.R
import es.prinevan.games.migo.presentation.game.viewholder.ItemBinder
import es.prinevan.games.migo.presentation.game.viewholder.ProgressViewHolder
import es.prinevan.games.migo.presentation.game.viewholder.ScoreViewHolder

class ScoreAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<Indicator> = emptyList()

    companion object {
        const val POINTS = 0
        const val INDICATOR = 1
    }

    override fun getItemViewType(position: Int): Int {
        // For example, an item whose type is INDICATORS maps to view type 1 and the progress
        // holder, and any other type maps to 0 and the points holder.
        return when(items[position].type) {
            DisplayMode.INDICATORS -> INDICATOR
            else -> POINTS
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        INDICATOR -> {
            ProgressViewHolder(LayoutInflater.from(context).inflate(R.layout.item_score_indicator, parent, false))
        }
        else -> ScoreViewHolder(LayoutInflater.from(context).inflate(R.layout.item_score_points, parent, false))
    }

    /**
     * Each holder is cast to ItemBinder, so a holder that does not implement it would throw
     * ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ItemBinder).bind(items[position])
    }

    override fun getItemCount() = items.size

    /**
     * A null list throws NullPointerException at the !!. A non-null list replaces all items, and
     * every row is redrawn.
     */
    fun setItems(data: List<Indicator>?) {
        items = data!!
        notifyDataSetChanged()
    }
}
