package app.domain.usecase

import app.core.error.PlayerFailure
import app.data.repository.UserRepository
import app.domain.request.LoginPasswordDto
import es.prinevan.games.migo.core.platform.Either
import javax.inject.Inject

/**
 * Forwards the request's email and password to signIn; the outcome arrives only through onEnd.
 */
class LoginPasswordUseCase @Inject constructor(private val repository: UserRepository) {
    suspend fun execute(
        request: LoginPasswordDto, onEnd: (Either<PlayerFailure, Unit>) -> Unit
    ) {
        // Failures come back as the left side of the Either.
        repository.signIn(request.email, request.password, onEnd)
    }
}
