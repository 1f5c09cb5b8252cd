/*
 * Lists ProactiveChallenge bubbles under a filter header in row 0. The header's EditText sends
 * text changes to the filterTextWatcher it was given. Taps on challenge rows go to clickListener.
 * updateChallenges replaces the list and redraws everything, and an empty list still shows the
 * header.
 */
package es.prinevan.games.migo.presentation.game.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.ui.styleable.ViewIds
import app.model.challenge.ProactiveChallenge
import app.ui.text.OnTextChangedWatcher
import es.prinevan.games.migo.R
import es.prinevan.games.migo.core.platform.BaseViewHolder
import es.prinevan.games.migo.presentation.game.viewholder.AlienBubbleViewHolder
import es.prinevan.games.migo.presentation.game.viewholder.StringHeaderViewHolder

class FilterAdapter(
    private val context: Context,
    private val filterTextWatcher: OnTextChangedWatcher,
    private val clickListener: (ProactiveChallenge) -> Unit
) : RecyclerView.Adapter<BaseViewHolder<*>>() {

    private var challenges: List<ProactiveChallenge> = emptyList()
    //use as flag that watcher is already attached to component
    private var textWatcherAttached:Unit? = null

    companion object{
        const val FILTER = 0
        const val CHALLENGE = 1
    }

    override fun getItemViewType(position: Int): Int {

        return if(position == 0) FILTER
        else CHALLENGE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {

        return when{
            viewType == FILTER -> StringHeaderViewHolder(LayoutInflater.from(context).inflate(R.layout.item_bubble_filter, parent, false))
            else -> AlienBubbleViewHolder(LayoutInflater.from(context).inflate(R.layout.item_bubble_proactive_challenge, parent, false))
        }
    }

    /**
     * The header binds no challenge data. Challenges start at row 1, so position 1 shows
     * challenges[0].
     */
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {

        // Any holder type other than the two created here throws IllegalArgumentException.
        when (holder){
            is StringHeaderViewHolder -> {

                // notifyDataSetChanged rebinds the header. Without this guard, every rebind would
                // add another copy of the watcher, and each keystroke would fire it several times.
                if(textWatcherAttached == null){
                    holder.itemView
                        .findViewById<EditText>(ViewIds.filterText)
                        .addTextChangedListener(filterTextWatcher)
                    // The flag is set only after the listener has been added, so the next bind
                    // skips that step.
                    textWatcherAttached = Unit
                }
            }

            is AlienBubbleViewHolder -> holder.bind(challenges[position-1]){clickListener(it)}

            else -> {throw IllegalArgumentException()}
        }
    }

    /**
     * The count is the challenge count plus 1, so three challenges give four rows.
     */
    override fun getItemCount() = challenges.size +1 //+1 for filter item

    /**
     * A null list throws NullPointerException at the !!. Any non-null list, including an empty
     * one, replaces the current list.
     */
    fun updateChallenges(data: List<ProactiveChallenge>?) {
        challenges = data!!
        notifyDataSetChanged()
    }

}
