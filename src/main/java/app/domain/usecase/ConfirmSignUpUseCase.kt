package app.domain.usecase

import app.core.error.PlayerFailure
import app.data.repository.UserRepository
import app.domain.request.ConfirmSignUpDto
import es.prinevan.games.migo.core.platform.Either
import javax.inject.Inject

class ConfirmSignUpUseCase @Inject constructor(
    private val repository: UserRepository
) {
    /**
     * Forwards username then code to confirmSignUp; swapping them would pass the wrong values.
     */
    suspend fun execute(input: ConfirmSignUpDto, onResult: (Either<PlayerFailure, Unit>) -> Unit) =
        this.repository.confirmSignUp(input.username, input.code, onResult)
}
