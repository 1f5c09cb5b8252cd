package app.domain.usecase

import app.core.error.PlayerFailure
import app.data.repository.UserRepository
import app.domain.request.SignUpDto
import es.prinevan.games.migo.core.platform.Either
import javax.inject.Inject

class SignUpUseCase @Inject constructor(
    private val repository: UserRepository
) {
    /**
     * Only the email and password of signUpDto reach signUp; the outcome arrives through
     * onResult.
     */
    suspend fun execute(signUpDto: SignUpDto, onResult: (Either<PlayerFailure, Unit>) -> Unit) {
        return repository.signUp(signUpDto.email, signUpDto.password, onResult)
    }
}
