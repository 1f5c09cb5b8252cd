/*
 * Declares suspend operations that load or post migo data, each handing its outcome to onResult as
 * an Either with a PlayerFailure on the left and the typed payload on the right. None of these
 * signatures takes a token, while the NetworkDataSource calls of the same names all do.
 */
package app.data.repository

import app.core.error.PlayerFailure
import app.domain.request.ChallengeAnswerDto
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
    /**
     * migoId comes before challengeId; both are Strings, so swapping them still compiles.
     */
    suspend fun postProactiveChallenge(
        migoId: String,
        challengeId: String,
        onResult: (Either<PlayerFailure, Unit>) -> Unit
    )

    /**
     * postChallenge is keyed by a ChallengeAnswerDto, unlike the String keys of the other loaders.
     */
    suspend fun postChallenge(
        assetKey: ChallengeAnswerDto,
        onResult: (Either<PlayerFailure, ChallengeResponse>) -> Unit
    )

    suspend fun getMigo(
        migoId: String,
        onResult: (Either<PlayerFailure, Migo>) -> Unit
    )

    suspend fun getMigoInfo(
        migoId: String,
        onResult: (Either<PlayerFailure, MigoInfo>) -> Unit
    )

    /**
     * Yields a List of Onboarding entries rather than a single object.
     */
    suspend fun getOnboarding(
        migoId: String,
        onResult: (Either<PlayerFailure, List<Onboarding>>) -> Unit
    )

    /**
     * getMigoId takes only the callback and yields an InitialMigoDto.
     */
    suspend fun getMigoId(
        onResult: (Either<PlayerFailure, InitialMigoDto>) -> Unit
    )

    suspend fun getMigoStatus(
        migoId: String,
        onResult: (Either<PlayerFailure, MigoStatus>) -> Unit
    )

    suspend fun getProactiveChallenges(
        migoId: String,
        onResult: (Either<PlayerFailure, ProactiveChallengesDto>) -> Unit
    )

    /**
     * lastTutorialId comes first and migoId second, the reverse of postProactiveChallenge, which
     * starts with migoId. Both are Strings, so a swap is not caught by the compiler.
     */
    suspend fun finishOnboarding(
        lastTutorialId: String,
        migoId: String,
        onResult: (Either<PlayerFailure, Unit>) -> Unit
    )

    /**
     * getRanking takes ranking params and yields a RankingResponseDto.
     */
    suspend fun getRanking(
        params: GetRankingParams,
        onResult: (Either<PlayerFailure, RankingResponseDto>) -> Unit
    )
}
