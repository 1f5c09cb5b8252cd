/*
 * Holds one tag row and writes its string into the row's ChipView, looking the chip up again on
 * every bind.
 */
package es.prinevan.games.migo.presentation.migoinfo.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.styleable.ViewIds
import es.prinevan.games.migo.core.customview.ChipView

class TagViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    fun bindTag(item: String) {
        itemView.findViewById<ChipView>(ViewIds.tagChip).setText(item)
    }
}
