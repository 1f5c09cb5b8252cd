package app.data.repository

import app.core.error.PlayerFailure
import es.prinevan.games.migo.core.platform.Either

/**
 * unsubscribe and subscribe share one signature, so only the called method tells them apart.
 */
interface NotificationRepository {
    suspend fun unsubscribe(
        migoId: String,
        deviceToken: String,
        onResult: (Either<PlayerFailure, Unit>) -> Unit
    )

    suspend fun subscribe(
        migoId: String,
        deviceToken: String,
        onResult: (Either<PlayerFailure, Unit>) -> Unit
    )
}
