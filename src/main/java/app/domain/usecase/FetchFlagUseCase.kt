/*
 * Exposes UserRepository.isLoggedIn as a use case, passing its Boolean or PlayerFailure back
 * through a callback.
 */
package app.domain.usecase

import app.core.error.PlayerFailure
import app.data.repository.UserRepository
import es.prinevan.games.migo.core.platform.Either
import javax.inject.Inject

class FetchFlagUseCase @Inject constructor(
    private val repository: UserRepository
) {
    /**
     * The result reaches callers only through onResult, never as a return value.
     */
    suspend fun fetchFlag(onResult: (Either<PlayerFailure, Boolean>) -> Unit) {
        return repository.isLoggedIn(onResult)
    }

}
