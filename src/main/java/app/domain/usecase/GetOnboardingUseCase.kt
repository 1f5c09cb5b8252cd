package app.domain.usecase

import app.core.error.PlayerFailure
import app.data.repository.MigoRepository
import app.domain.result.Onboarding
import es.prinevan.games.migo.core.platform.Either
import javax.inject.Inject

class GetOnboardingUseCase @Inject constructor(
    private val repository: MigoRepository
) {
    /**
     * Delegates to getOnboarding with params unchanged; no filtering or empty-list handling here.
     */
    suspend fun execute(params: String, onResult: (Either<PlayerFailure, List<Onboarding>>) -> Unit) =
        this.repository.getOnboarding(params, onResult)
}
