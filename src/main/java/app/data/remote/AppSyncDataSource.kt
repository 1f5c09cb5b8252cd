package app.data.remote

import app.core.error.PlayerFailure
import app.domain.result.UserInfo
import es.prinevan.games.migo.core.platform.Either

/**
 * updateUserLanguage reports only success or failure. User details come from getUserInfo.
 */
interface AppSyncDataSource {
    fun updateUserLanguage(
        language: String,
        onResult: (result: Either<PlayerFailure, Unit>) -> Unit
    )
    fun getUserInfo(
        onResult: (result: Either<PlayerFailure, UserInfo>) -> Unit
    )
}
