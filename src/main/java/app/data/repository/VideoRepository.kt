package app.data.repository

import app.core.error.PlayerFailure
import app.domain.model.VideoSource
import es.prinevan.games.migo.core.platform.Either

interface VideoRepository {

    /**
     * This is not suspend, unlike getSplashVideo, so it can be called outside a coroutine.
     */
    fun isSplashVideoVisualized(onResult: (Either<PlayerFailure, Boolean>) -> Unit)

    suspend fun getSplashVideo(
        language: String,
        country: String,
        onResult: (Either<PlayerFailure, VideoSource>) -> Unit
    )
}
