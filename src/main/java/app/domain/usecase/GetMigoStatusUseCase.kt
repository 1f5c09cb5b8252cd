package app.domain.usecase

import app.core.error.PlayerFailure
import app.data.repository.MigoRepository
import es.prinevan.games.migo.core.platform.Either
import javax.inject.Inject
import migo.model.MigoStatus

/**
 * Passes the migo id through unchanged and hands getMigoStatus' result to onEnd.
 */
class GetMigoStatusUseCase @Inject constructor(private val repository: MigoRepository) {
    suspend fun execute(
        migoId: String, onEnd: (Either<PlayerFailure, MigoStatus>) -> Unit
    ) {
        repository.getMigoStatus(migoId, onEnd)
    }
}
