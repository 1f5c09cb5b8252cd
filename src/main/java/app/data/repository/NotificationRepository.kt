package app.data.repository

import app.core.error.PlayerFailure
import es.prinevan.games.migo.core.platform.Either

/**
 * login and signUp share one signature, so only the called method tells them apart.
 */
interface NotificationRepository {
    suspend fun login(
        email: String,
        token: String,
        onResult: (Either<PlayerFailure, Unit>) -> Unit
    )

    suspend fun signUp(
        email: String,
        token: String,
        onResult: (Either<PlayerFailure, Unit>) -> Unit
    )
}
