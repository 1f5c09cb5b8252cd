/*
 * Injectable wrapper around UserRepository.getRegistrationStatus. execute passes its string
 * parameter and the callback straight through with no checks, so empty or malformed input reaches
 * the repository unchanged.
 */
package app.domain.usecase

import app.core.error.PlayerFailure
import app.data.repository.UserRepository
import app.domain.result.UserRegistrationStatus
import es.prinevan.games.migo.core.platform.Either
import javax.inject.Inject

class GetRegistrationStatusUseCase @Inject constructor(
    private val repository: UserRepository
) {
    /**
     * Delegates to getRegistrationStatus; success carries a UserRegistrationStatus, failure a
     * PlayerFailure.
     */
    suspend fun execute(
        params: String,
        onResult: (Either<PlayerFailure, UserRegistrationStatus>) -> Unit
    ) = this.repository.getRegistrationStatus(params, onResult)
}
