package es.prinevan.games.migo.presentation.game.statemachine.machine

open class State(var stateMachine: StateMachine? = null) {
    open suspend fun onEnter(previousState: State?) {
        didEnterFrom(previousState)
    }

    /**
     * Called on entry by the default onEnter; previousState is null on the first transition.
     */
    open suspend fun didEnterFrom(previousState: State?) {}
    open fun onExit(nextState: State) {}

    /**
     * The default allows every destination. Subclasses override it to restrict transitionTo.
     */
    open fun <T: State> canTransitionTo(state: Class<T>): Boolean {
        return true
    }
}
