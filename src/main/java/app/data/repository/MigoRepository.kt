package app.data.repository

import app.core.error.PlayerFailure
import app.domain.request.AssetKey
import app.domain.request.GetRankingParams
import app.domain.request.InitialMigoDto
import app.domain.request.ProactiveChallengesDto
import app.domain.request.RankingResponseDto
import app.domain.result.Onboarding
import app.model.challenge.ChallengeResponse
import es.prinevan.games.migo.core.platform.Either
import migo.model.Migo
import migo.model.MigoInfo
import migo.model.MigoStatus

/**
 * Every call reports through onResult instead of returning.
 */
interface MigoRepository {
    suspend fun register(
        googleServiceKey: String,
        password: String,
        onResult: (Either<PlayerFailure, Unit>) -> Unit
    )

    /**
     * loadConfig is keyed by an AssetKey, unlike the String keys of the other loaders.
     */
    suspend fun loadConfig(
        cacheKey: AssetKey,
        onResult: (Either<PlayerFailure, ChallengeResponse>) -> Unit
    )

    suspend fun loadProfile(
        cacheKey: String,
        onResult: (Either<PlayerFailure, Migo>) -> Unit
    )

    suspend fun loadSummary(
        googleServiceKey: String,
        onResult: (Either<PlayerFailure, MigoInfo>) -> Unit
    )

    suspend fun loadItems(
        cacheKey: String,
        onResult: (Either<PlayerFailure, List<Onboarding>>) -> Unit
    )

    suspend fun loadStatus(
        onResult: (Either<PlayerFailure, InitialMigoDto>) -> Unit
    )

    suspend fun loadDetails(
        cacheKey: String,
        onResult: (Either<PlayerFailure, MigoStatus>) -> Unit
    )

    suspend fun loadSettings(
        cacheKey: String,
        onResult: (Either<PlayerFailure, ProactiveChallengesDto>) -> Unit
    )

    suspend fun updateProfile(
        googleServiceKey: String,
        nickname: String,
        onResult: (Either<PlayerFailure, Unit>) -> Unit
    )

    /**
     * submit takes ranking params and yields a RankingResponseDto.
     */
    suspend fun submit(
        params: GetRankingParams,
        onResult: (Either<PlayerFailure, RankingResponseDto>) -> Unit
    )
}
