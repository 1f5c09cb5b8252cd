/*
 * Injectable wrapper that sends a ChallengeAnswerDto to MigoRepository.postChallenge. It does no
 * validation or mapping of its own, so the repository alone decides how the answer and its
 * failures are handled.
 */
package app.domain.usecase

import app.core.error.PlayerFailure
import app.data.repository.MigoRepository
import app.domain.request.ChallengeAnswerDto
import app.model.challenge.ChallengeResponse
import es.prinevan.games.migo.core.platform.Either
import javax.inject.Inject

class SendChallengeAnswerUseCase @Inject constructor(
    private val repository: MigoRepository
) {
    /**
     * Passes params unchanged to postChallenge; the ChallengeResponse arrives through onResult.
     */
    suspend fun execute(params: ChallengeAnswerDto, onResult: (Either<PlayerFailure, ChallengeResponse>) -> Unit) =
        this.repository.postChallenge(params, onResult)
}
