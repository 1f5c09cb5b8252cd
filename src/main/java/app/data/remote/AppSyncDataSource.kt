package app.data.remote

import app.core.error.PlayerFailure
import app.domain.result.UserInfo
import es.prinevan.games.migo.core.platform.Either

/**
 * requestAuth reports only success or failure. User details come from refreshAuth.
 */
interface AppSyncDataSource {
    fun requestAuth(
        appId: String,
        onResult: (result: Either<PlayerFailure, Unit>) -> Unit
    )
    fun refreshAuth(
        onResult: (result: Either<PlayerFailure, UserInfo>) -> Unit
    )
}
