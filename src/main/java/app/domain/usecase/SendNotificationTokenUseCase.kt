package app.domain.usecase

import app.core.error.PlayerFailure
import app.data.repository.NotificationRepository
import app.domain.request.NotificationRequestDto
import es.prinevan.games.migo.core.platform.Either
import javax.inject.Inject

class SendNotificationTokenUseCase @Inject constructor(
    private val repository: NotificationRepository
) {
    /**
     * Forwards migoId then token to subscribe; this order must match that method's parameters.
     */
    suspend fun execute(params: NotificationRequestDto, onResult: (Either<PlayerFailure, Unit>) -> Unit) =
        this.repository.subscribe(params.migoId, params.token, onResult)
}
