/*
 * Injectable wrapper that hands a string parameter and a callback to
 * MigoRepository.getProactiveChallenges, whose callback type carries either a
 * ProactiveChallengesDto or a PlayerFailure.
 */
package app.domain.usecase

import app.core.error.PlayerFailure
import app.data.repository.MigoRepository
import app.domain.request.ProactiveChallengesDto
import es.prinevan.games.migo.core.platform.Either
import javax.inject.Inject

class GetProactiveChallengesUseCase @Inject constructor(
    private val repository: MigoRepository
) {
    /**
     * Delegates to getProactiveChallenges with params as given; success yields a ProactiveChallengesDto.
     */
    suspend fun execute(params: String, onResult: (Either<PlayerFailure, ProactiveChallengesDto>) -> Unit) =
        this.repository.getProactiveChallenges(params, onResult)
}
