package app.domain.usecase

import app.core.error.PlayerFailure
import app.data.repository.MigoRepository
import app.domain.request.GetRankingParams
import app.domain.request.RankingResponseDto
import es.prinevan.games.migo.core.platform.Either
import javax.inject.Inject

class GetRankingUseCase @Inject constructor(
    private val repository: MigoRepository
) {
    /**
     * The whole GetRankingParams goes to getRanking; success yields a RankingResponseDto through
     * onResult.
     */
    suspend fun execute(params: GetRankingParams, onResult: (Either<PlayerFailure, RankingResponseDto>) -> Unit) =
        this.repository.getRanking(params, onResult)
}
