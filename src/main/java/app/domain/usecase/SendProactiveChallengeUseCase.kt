package app.domain.usecase

import app.core.error.PlayerFailure
import app.data.repository.MigoRepository
import app.domain.request.ProactiveChallengeRequestDto
import es.prinevan.games.migo.core.platform.Either
import javax.inject.Inject

class SendProactiveChallengeUseCase @Inject constructor(
    private val repository: MigoRepository
) {
    /**
     * Forwards migoId then id to postProactiveChallenge; both come from the request DTO.
     */
    suspend operator fun invoke(params: ProactiveChallengeRequestDto, onResult: (Either<PlayerFailure, Unit>) -> Unit) =
        this.repository.postProactiveChallenge(params.migoId, params.id, onResult)
}
