/*
 * Holds a string header row and has no bind logic of its own.
 */
package es.prinevan.games.migo.presentation.game.viewholder

import android.view.View
import es.prinevan.games.migo.core.platform.BaseViewHolder

class StringHeaderViewHolder(itemView: View) : BaseViewHolder<String>(itemView)
