package app.core.contract

import app.core.error.PlayerFailure
import es.prinevan.games.migo.core.platform.Either

/**
 * Results arrive through the callback, which can fire more than once. Both parameters have
 * defaults, so a call with no arguments is allowed.
 */
interface Fetcher<Type, Params> {
    suspend operator fun invoke(params: Params? = null, onResult: (Either<PlayerFailure, Type>) -> Unit = {})
}
