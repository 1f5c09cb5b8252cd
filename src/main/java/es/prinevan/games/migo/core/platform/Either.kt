package es.prinevan.games.migo.core.platform

sealed class Either<out L, out R> {
    /** * Represents the left side of [Either] class which by convention is a "Failure".  */
    data class Left<out L>(val failure: L) : Either<L, Nothing>()

    /** * Represents the right side of [Either] class which by convention is a "Success".  */
    data class Right<out R>(val success: R) : Either<Nothing, R>()

    /**
     * Applies fnL to a Left or fnR to a Right and returns what it gives, so callers use it for side
     * effects or for a value of one type.
     */
    fun <T> fold(fnL: (L) -> T, fnR: (R) -> T): T =
        when (this) {
            is Left -> fnL(failure)
            is Right -> fnR(success)
        }

}
