/*
 * Loads a splash video for a language and country by passing both, with the caller's callback, to
 * VideoRepository.getSplashVideo; the VideoSource or a PlayerFailure comes back only through
 * onResult.
 */
package app.domain.usecase

import app.core.error.PlayerFailure
import app.data.repository.VideoRepository
import app.domain.request.LanguageDto
import app.domain.model.VideoSource
import es.prinevan.games.migo.core.platform.Either
import javax.inject.Inject

class LoadMediaUseCase @Inject constructor(
    private val repository: VideoRepository
) {
    /**
     * Only language and country from LanguageDto reach getSplashVideo, with language passed first.
     */
    suspend fun execute(
        params: LanguageDto,
        onResult: (Either<PlayerFailure, VideoSource>) -> Unit
    ) = this.repository.getSplashVideo(params.language, params.country, onResult)
}
