/*
 * Keeps a fixed set of State instances, links each back to this machine, and moves between them by
 * class. Each transition asks the current state for permission, then runs onExit, swaps
 * currentState and runs onEnter.
 */
package es.prinevan.games.migo.presentation.game.statemachine.machine

class StateMachine(private val states: Set<State> = HashSet()) {

    var currentState: State? = null

    init {
        states.forEach { state ->
            state.stateMachine = this
        }
    }

    suspend inline fun <reified T : State> transitionTo() = transitionTo(T::class.java)

    suspend fun <T : State> transitionTo(state: Class<T>) {

            val destinationState = findState(state) ?: throw NotExistingState(
                state
            )

            // With no current state the comparison is null == false, so the first transition is
            // never refused.
            if (currentState?.canTransitionTo(state) == false)
                throw InvalidTransition(currentState!!::class.java, state)

            currentState?.onExit(destinationState)
            val previousState = currentState
            currentState = destinationState
            currentState?.onEnter(previousState)

    }

    /**
     * Matches the exact runtime class only, so a subclass of the requested type is not found.
     */
    fun <T : State> findState(state: Class<T>): T? = states.firstOrNull { it::class.java == state }?.let { state.cast(it) }

    inline fun <reified T : State> findState(): T? = findState(T::class.java)

    class InvalidTransition(
        currentStateType: Class<out State>,
        destinationStateType: Class<out State>
    ) : Exception("Can not go to $destinationStateType from $currentStateType")

    class NotExistingState(
        destinationStateType: Class<out State>
    ) : Exception("Can not find state $destinationStateType in the state machine")
}
