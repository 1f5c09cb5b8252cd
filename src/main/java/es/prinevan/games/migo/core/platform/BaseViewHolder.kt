/*
 * Adds only a type parameter T to RecyclerView.ViewHolder, wrapping the given item view.
 */
package es.prinevan.games.migo.core.platform

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<T>(
    itemView: View
) : RecyclerView.ViewHolder(itemView){
}
