/*
 * Runs a request to resend a confirmation code for the given input and reports the outcome back.
 */
package app.domain.usecase

import app.core.error.PlayerFailure
import app.data.repository.UserRepository
import es.prinevan.games.migo.core.platform.Either
import javax.inject.Inject

class ResendConfirmationCodeUseCase @Inject constructor(private val repository: UserRepository) {
    suspend fun execute(
        input: String, onResult: (Either<PlayerFailure, Unit>) -> Unit
    ) {
        // The input goes to the repository unchanged, and the caller gets the result only through
        // onResult.
        repository.resendConfirmationCode(input, onResult)
    }
}
