/*
 * Ends onboarding by passing the last page id and migo id from a FinishOnboardingDto to
 * MigoRepository.finishOnboarding; success carries Unit, and any PlayerFailure comes back through
 * onResult.
 */
package app.domain.usecase

import app.core.error.PlayerFailure
import app.data.repository.MigoRepository
import app.domain.request.FinishOnboardingDto
import es.prinevan.games.migo.core.platform.Either
import javax.inject.Inject

class SyncDataUseCase @Inject constructor(
    private val repository: MigoRepository
) {
    /**
     * Passes lastIdPage first and migoId second to finishOnboarding; keep this order.
     */
    suspend fun execute(params: FinishOnboardingDto, onResult: (Either<PlayerFailure, Unit>) -> Unit) =
        this.repository.finishOnboarding(params.lastIdPage, params.migoId, onResult)
}
