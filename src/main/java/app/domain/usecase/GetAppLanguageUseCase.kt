package app.domain.usecase

import app.core.error.PlayerFailure
import app.data.repository.UserRepository
import es.prinevan.games.migo.core.platform.Either
import javax.inject.Inject

class GetAppLanguageUseCase @Inject constructor(
    private val repository: UserRepository
) {
    /**
     * Forwards the local-only flag to getLanguage; the String result arrives only through
     * onResult.
     */
    suspend fun execute(localOnly: Boolean, onResult: (Either<PlayerFailure, String>) -> Unit) {
        return repository.getLanguage(localOnly, onResult)
    }
}
