package app.data.remote

import app.core.error.PlayerFailure
import es.prinevan.games.migo.core.platform.Either

interface CognitoDataSource {
    suspend fun fetchUserId(onResult: (Either<PlayerFailure, String>) -> Unit)
    suspend fun fetchUserName(onResult: (Either<PlayerFailure, String>) -> Unit)
    suspend fun setNotifications(visible: Boolean, onResult: (Either<PlayerFailure, Unit>) -> Unit)
    suspend fun reportError(tag: String, onResult: (Either<PlayerFailure, Unit>) -> Unit)
    /**
     * migoId comes before badgeId. Both are plain strings, so swapping them still compiles.
     */
    suspend fun submitScore(migoId: String, badgeId: String, onResult: (Either<PlayerFailure, Unit>) -> Unit)
    /**
     * refreshState is the only member that does not suspend, so it can be called outside a
     * coroutine.
     */
    fun refreshState(onResult: (Either<PlayerFailure, Unit>) -> Unit)
    suspend fun isSubscribed(onResult: (Either<PlayerFailure, Boolean>) -> Unit)
    suspend fun hasPurchased(onResult: (Either<PlayerFailure, Boolean>) -> Unit)
    suspend fun fetchBalance(appId: String, onResult: (Either<PlayerFailure, Unit>) -> Unit)
    /**
     * removeFriend takes userId then contactId, while addFriend takes userId then appId.
     */
    suspend fun removeFriend(userId: String, contactId: String, onResult: (Either<PlayerFailure, Unit>) -> Unit)
    suspend fun addFriend(userId: String, appId: String, onResult: (Either<PlayerFailure, Unit>) -> Unit)
    suspend fun loadMessages(
        friendId: String,
        onResult: (result: Either<PlayerFailure, Unit>) -> Unit
    )
    suspend fun sendMessage(
        message: String,
        to: String,
        onResult: (result: Either<PlayerFailure, Unit>) -> Unit
    )
}
