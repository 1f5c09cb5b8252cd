/*
 * Gives callers the initial migo through MigoRepository.getMigoId and adds no logic of its own;
 * the outcome, success or PlayerFailure, reaches the caller only through the callback.
 */
package app.domain.usecase

import app.core.error.PlayerFailure
import app.data.repository.MigoRepository
import app.domain.request.InitialMigoDto
import es.prinevan.games.migo.core.platform.Either
import javax.inject.Inject

class GetInitialMigoUseCase @Inject constructor(
    private val repository: MigoRepository
) {
    /**
     * Takes no parameters; the InitialMigoDto from repository.getMigoId arrives through onResult.
     */
    suspend fun execute(onResult: (Either<PlayerFailure, InitialMigoDto>) -> Unit) {
        return repository.getMigoId(onResult)
    }
}
