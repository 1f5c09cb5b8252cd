package app.data.repository

import app.core.error.PlayerFailure
import app.domain.model.VideoSource
import es.prinevan.games.migo.core.platform.Either

interface VideoRepository {

    /**
     * This is not suspend, unlike loadVideo, so it can be called outside a coroutine.
     */
    fun checkVideoSupport(onResult: (Either<PlayerFailure, Boolean>) -> Unit)

    suspend fun loadVideo(
        googleServiceKey: String,
        password: String,
        onResult: (Either<PlayerFailure, VideoSource>) -> Unit
    )
}
