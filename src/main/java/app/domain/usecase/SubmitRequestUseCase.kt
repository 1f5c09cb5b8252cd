package app.domain.usecase

import app.core.error.PlayerFailure
import app.data.repository.UserRepository
import app.domain.request.ChangePasswordDto
import es.prinevan.games.migo.core.platform.Either
import javax.inject.Inject

class SubmitRequestUseCase @Inject constructor(
    private val repository: UserRepository
) {
    /**
     * Only newPassword and confirmCode from the DTO are forwarded, in that order, to changePassword.
     */
    suspend fun execute(params: ChangePasswordDto, onResult: (Either<PlayerFailure, Unit>) -> Unit) =
        this.repository.changePassword(params.newPassword, params.confirmCode, onResult)
}
