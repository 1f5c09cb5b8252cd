package app.domain.usecase

import app.core.error.PlayerFailure
import app.data.repository.MigoRepository
import migo.model.Migo
import es.prinevan.games.migo.core.platform.Either
import javax.inject.Inject

class LoadProfileUseCase @Inject constructor(
    private val repository: MigoRepository
) {
    /**
     * Passes params and onResult unchanged to getMigo; this class adds no checks.
     */
    suspend operator fun invoke(params: String, onResult: (Either<PlayerFailure, Migo>) -> Unit) =
        this.repository.getMigo(params, onResult)
}
