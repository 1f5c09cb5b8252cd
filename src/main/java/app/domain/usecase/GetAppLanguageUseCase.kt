package app.domain.usecase

import app.core.error.PlayerFailure
import app.data.repository.UserRepository
import es.prinevan.games.migo.core.platform.Either
import javax.inject.Inject

class GetAppLanguageUseCase @Inject constructor(
    private val repository: UserRepository
) {
    /**
     * Forwards the authenticated flag to getLanguage; the String result arrives only through
     * onResult.
     */
    suspend fun updateUserState(isAuthenticated: Boolean, onResult: (Either<PlayerFailure, String>) -> Unit) {
        return repository.getLanguage(isAuthenticated, onResult)
    }
}
