/*
 * Gives a state the game view model and a coroutine scope on the given dispatcher; the
 * SupervisorJob keeps one failing child from cancelling the others.
 */
package es.prinevan.games.migo.presentation.game.statemachine.machine

import es.prinevan.games.migo.presentation.game.viewmodel.GameViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

open class ViewModelState(val gameViewModel: GameViewModel, private val defaultDispatcher: CoroutineContext) : State() {

    val scope = CoroutineScope(SupervisorJob() + defaultDispatcher)
}
