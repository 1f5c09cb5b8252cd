/*
 * Shows a list of tag strings in a RecyclerView. setTags swaps in a new list and redraws every
 * row, onCreateViewHolder inflates the tag item layout for each row, and onBindViewHolder hands
 * the string at that position to TagViewHolder.
 */
package es.prinevan.games.migo.presentation.migoinfo.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import es.prinevan.games.migo.R
import es.prinevan.games.migo.presentation.migoinfo.viewholder.TagViewHolder

class TagAdapter(private val context: Context) : RecyclerView.Adapter<TagViewHolder>() {

    /**
     * Starts empty, so getItemCount returns 0 and no rows are drawn until setTags is called.
     */
    private var tags: List<String> = emptyList()

    override fun getItemCount(): Int = tags.size

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        holder.bindTag(tags[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_migoinfo_tags, parent, false)
        return TagViewHolder(view)
    }

    fun setTags(tags: List<String>?) {
        this.tags = tags!!
        notifyDataSetChanged()
    }
}
