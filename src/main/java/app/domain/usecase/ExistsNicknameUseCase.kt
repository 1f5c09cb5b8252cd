package app.domain.usecase

import app.core.error.PlayerFailure
import app.data.repository.UserRepository
import es.prinevan.games.migo.core.platform.Either
import javax.inject.Inject

class ExistsNicknameUseCase @Inject constructor(
    private val repository: UserRepository
) {
    /**
     * No input; the flag from existsNickname arrives as the Boolean success value.
     */
    suspend fun execute(onResult: (Either<PlayerFailure, Boolean>) -> Unit) =
        this.repository.existsNickname(onResult)
}
