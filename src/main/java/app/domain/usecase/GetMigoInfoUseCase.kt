package app.domain.usecase

import app.core.error.PlayerFailure
import app.data.repository.MigoRepository
import migo.model.MigoInfo
import es.prinevan.games.migo.core.platform.Either
import javax.inject.Inject

class GetMigoInfoUseCase @Inject constructor(
    private val repository: MigoRepository
) {
    /**
     * id goes unchanged to repository.getMigoInfo; the MigoInfo or failure arrives through
     * onResult.
     */
    suspend fun fetchDetails(
        id: String,
        onResult: (Either<PlayerFailure, MigoInfo>) -> Unit) {
        return repository.getMigoInfo(id,onResult)
    }
}
