package app.domain.usecase

import app.core.error.PlayerFailure
import app.data.repository.VideoRepository
import es.prinevan.games.migo.core.platform.Either
import javax.inject.Inject

class LoadFlagUseCase @Inject constructor(
    private val repository: VideoRepository
) {
    /**
     * The Boolean comes from repository.isSplashVideoVisualized and is delivered only through onResult.
     */
    suspend fun loadFlag(onResult: (Either<PlayerFailure, Boolean>) -> Unit) {
        return repository.isSplashVideoVisualized(onResult)
    }
}
