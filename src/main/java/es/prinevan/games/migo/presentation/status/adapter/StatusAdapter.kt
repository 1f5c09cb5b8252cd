/*
 * Feeds a RecyclerView with one overall-status card at position 0, followed by one row per
 * indicator. getItemViewType picks the row kind from the position, and onCreateViewHolder inflates
 * the matching layout. onBindViewHolder then dispatches on the holder's class, shifting the
 * position by one to index the indicator list. updateItems must run before the first bind, because
 * overallStatus has no initial value and getItemCount always reports at least one row.
 */
package es.prinevan.games.migo.presentation.status.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import es.prinevan.games.migo.R
import es.prinevan.games.migo.core.platform.BaseViewHolder
import migo.model.Indicator
import es.prinevan.games.migo.presentation.status.viewholder.IndicatorViewHolder
import es.prinevan.games.migo.presentation.status.viewholder.OverallViewHolder
import app.model.feedback.StatusCategoryItem

class StatusAdapter(private val context: Context) : RecyclerView.Adapter<BaseViewHolder<*>>() {

    companion object {
        private const val VIEW_TYPE_OVERALL = 0
        private const val VIEW_TYPE_ITEMS = 1
    }

    private var items: List<Indicator> = emptyList()
    /**
     * Assigned only in updateItems; binding row 0 before that throws an uninitialized-property
     * exception.
     */
    private lateinit var overallStatus: StatusCategoryItem

    // The first row is the overall status, the indicators follow
    override fun getItemCount(): Int = items.size + 1

    override fun getItemViewType(position: Int): Int {
        return if(position==0)
            VIEW_TYPE_OVERALL
        else
            VIEW_TYPE_ITEMS
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        // Position 0 binds overallStatus, and position 3 binds items[2], since row 0 is taken by
        // the overall card; both holders get an empty click lambda.
        when (holder) {
            is OverallViewHolder -> holder.bind(overallStatus) {}
            is IndicatorViewHolder -> holder.bind(items[position - 1]) {}
            else -> throw IllegalArgumentException()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return when (viewType) {
            VIEW_TYPE_OVERALL -> {
                val view = LayoutInflater.from(context).inflate(R.layout.item_status_overall, parent, false)
                OverallViewHolder(view)
            }
            VIEW_TYPE_ITEMS -> {
                val view = LayoutInflater.from(context).inflate(R.layout.item_status_indicator, parent, false)
                IndicatorViewHolder(view)
            }
            else-> {
                // Any unknown view type falls back to an indicator row, the same as
                // VIEW_TYPE_ITEMS.
                val view = LayoutInflater.from(context).inflate(R.layout.item_status_indicator, parent, false)
                IndicatorViewHolder(view)
            }
        }
    }

    /**
     * A null argument throws NullPointerException through !!; a null list throws before anything
     * is stored. notifyDataSetChanged then redraws every row, including the overall card.
     */
    fun updateItems(items: List<Indicator>?, overallStatus: StatusCategoryItem?) {
        this.items = items!!
        this.overallStatus = overallStatus!!
        notifyDataSetChanged()
    }
}
