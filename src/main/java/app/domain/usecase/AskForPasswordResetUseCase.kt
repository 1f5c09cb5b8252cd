package app.domain.usecase

import app.core.error.PlayerFailure
import app.data.repository.UserRepository
import es.prinevan.games.migo.core.platform.Either
import javax.inject.Inject

class AskForPasswordResetUseCase @Inject constructor(
    private val repository: UserRepository
) {
    /**
     * Passes params to askForPasswordReset; success carries Unit, so only failures bring data.
     */
    suspend fun execute(params: String, onResult: (Either<PlayerFailure, Unit>) -> Unit) =
        this.repository.askForPasswordReset(params, onResult)
}
