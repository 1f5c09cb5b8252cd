package app.domain.usecase

import app.core.error.PlayerFailure
import app.data.repository.UserRepository
import es.prinevan.games.migo.core.platform.Either
import javax.inject.Inject

class ClearSessionUseCase @Inject constructor(
    private val repository: UserRepository
) {
    /**
     * Takes no input; forwards onResult to repository.deleteAccount, which deletes the account; success
     * carries Unit.
     */
    suspend fun execute(onResult: (Either<PlayerFailure, Unit>) -> Unit) =
        this.repository.deleteAccount(onResult)
}
