package app.domain.usecase

import app.core.error.PlayerFailure
import app.data.repository.UserRepository
import app.domain.request.ItemRequest
import es.prinevan.games.migo.core.platform.Either
import javax.inject.Inject

class UpdateNicknameUseCase @Inject constructor(
    private val repository: UserRepository
) {
    /**
     * Only itemRequest.nickname is passed to updateNickname; the outcome arrives through onResult.
     */
    suspend operator fun invoke(itemRequest: ItemRequest, onResult: (Either<PlayerFailure, Unit>) -> Unit) {
        return repository.updateNickname(itemRequest.nickname, onResult)
    }

    /**
     * Synchronous; enabled goes straight to repository.setHasNickname.
     */
    fun saveExistsNickname(enabled: Boolean) {
        return repository.setHasNickname(enabled)
    }

}
