/*
 * Common contract that lets different indicator rows be bound through one call.
 */
package es.prinevan.games.migo.presentation.game.viewholder

import migo.model.Indicator

interface ItemBinder {
    fun bind(item: Indicator)
}
