package app.domain.usecase

import app.core.error.PlayerFailure
import app.data.repository.UserRepository
import es.prinevan.games.migo.core.platform.Either
import javax.inject.Inject

class FetchUserDataUseCase @Inject constructor(
    private val repository: UserRepository
) {
    /**
     * The String comes from repository.getUserId and is delivered only through onResult.
     */
    suspend fun fetchUserData(onResult: (Either<PlayerFailure, String>) -> Unit) {
        return repository.getUserId(onResult)
    }
}
