/*
 * Shows a question bubble in row 0 and one row per Option after it. Taps on option rows are passed
 * to clickListener. The question row is given an empty listener. updateItems swaps in new options
 * and, optionally, new question text, then redraws every row.
 */
package es.prinevan.games.migo.presentation.game.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.challenge.Option
import es.prinevan.games.migo.R
import es.prinevan.games.migo.core.platform.BaseViewHolder
import es.prinevan.games.migo.presentation.game.viewholder.BubbleViewHolder
import es.prinevan.games.migo.presentation.game.viewholder.SimpleBubbleViewHolder

class BubbleAdapter(
    private val context: Context,
    private val clickListener: (Option) -> Unit
) : RecyclerView.Adapter<BaseViewHolder<*>>() {

    private var options: List<Option> = emptyList()

    private var questionText = ""

    companion object{
        const val QUESTION = 0
        const val OPTION = 1
    }

    override fun getItemViewType(position: Int): Int {

        // Only row 0 is the question, and every other row maps to an option.
        return if(position == 0) QUESTION
        else OPTION
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {

        return when{
            viewType == QUESTION -> SimpleBubbleViewHolder(LayoutInflater.from(context).inflate(R.layout.item_bubble_question, parent, false))
            else -> BubbleViewHolder(LayoutInflater.from(context).inflate(R.layout.item_bubble_option, parent, false))
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {

        // Dispatch is by holder class. Any other holder type throws IllegalArgumentException.
        when (holder){
            is SimpleBubbleViewHolder -> holder.bind(questionText){}
            is BubbleViewHolder -> holder.bind(options[position-1]){clickListener(it)}
            else -> {throw IllegalArgumentException()}
        }
    }

    /**
     * With an empty options list the count is 1, so the question still shows.
     */
    override fun getItemCount() = options.size +1 //+1 for question item

    /**
     * A null data list throws NullPointerException at the !!. A null questionText keeps the text
     * that was already set. For example, row 3 binds options[2].
     */
    fun updateItems(data: List<Option>?, questionText:String? = null) {
        options = data!!
        questionText?.let { this.questionText = it }
        // The whole list is refreshed, since both the question row and the option rows may have
        // changed.
        notifyDataSetChanged()
    }

}
