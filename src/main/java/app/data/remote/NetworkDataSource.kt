/*
 * Declares the app's server calls as suspend functions that each also take an onResult callback.
 * Results therefore arrive through that callback as Either a PlayerFailure or a typed value, not
 * as a return value. Most calls take a token, and many pair it with a migoId.
 */
package app.data.remote

import app.core.error.PlayerFailure
import app.domain.request.ChallengeAnswerDto
import app.domain.request.InitialMigoDto
import app.domain.request.ProactiveChallengesDto
import app.domain.request.RankingResponseDto
import app.domain.result.InfoHTML
import app.domain.result.Onboarding
import app.domain.result.UserRegistrationStatus
import app.model.challenge.ChallengeResponse
import migo.model.Migo
import migo.model.MigoInfo
import migo.model.MigoStatus
import app.domain.model.VideoSource
import es.prinevan.games.migo.core.platform.Either

interface NetworkDataSource{
    /**
     * getHelp, getPrivacy and getTerms all yield InfoHTML.
     */
    suspend fun getHelp(token:String, migoId:String, onResult: (result: Either<PlayerFailure, InfoHTML>) -> Unit)
    /**
     * Takes no token. LocalDataSource declares a getSplashVideo with the same parameters and
     * result type.
     */
    suspend fun getSplashVideo(language:String, country:String, onResult: (result: Either<PlayerFailure,VideoSource>) -> Unit)
    /**
     * Keyed by username alone, with no token.
     */
    suspend fun getRegistrationStatus(username:String, onResult: (result: Either<PlayerFailure,UserRegistrationStatus>) -> Unit)
    suspend fun getOnboarding(token:String, migoId:String, onResult: (result: Either<PlayerFailure,List<Onboarding>>) -> Unit)
    suspend fun getProactiveChallenges(token:String, migoId:String, onResult: (result: Either<PlayerFailure,ProactiveChallengesDto>) -> Unit)


    /**
     * getMigoInfo, getMigo and getMigoStatus share the token and migoId inputs, but each yields a
     * different type.
     */
    suspend fun getMigoInfo(token:String, migoId:String, onResult: (result: Either<PlayerFailure, MigoInfo>) -> Unit)

    /**
     * Only getPrivacy and getTerms accept a null token and migoId.
     */
    suspend fun getPrivacy(token:String?, migoId: String?, onResult: (result: Either<PlayerFailure, InfoHTML>) -> Unit)

    suspend fun getMigo(token:String,migoId: String, onResult: (result: Either<PlayerFailure, Migo>) -> Unit)
    suspend fun getMigoStatus(token:String, migoId: String, onResult: (result: Either<PlayerFailure, MigoStatus>) -> Unit)
    suspend fun getTerms(token:String?,migoId:String?,onResult: (result: Either<PlayerFailure, InfoHTML>) -> Unit)
    /**
     * Takes just the token and yields an InitialMigoDto.
     */
    suspend fun getMigoId(token:String, onResult: (result: Either<PlayerFailure, InitialMigoDto>) -> Unit)

    /**
     * The request payload is a ChallengeAnswerDto, and success yields a ChallengeResponse.
     */
    suspend fun postChallenge(
        token:String,
        assetKey: ChallengeAnswerDto,
        onResult: (result: Either<PlayerFailure, ChallengeResponse>) -> Unit
    )

    /**
     * saveNotificationToken and postProactiveChallenge have identical parameter types, so mixing up the order of their
     * strings is not caught by the compiler.
     */
    suspend fun saveNotificationToken(migoId:String,deviceId:String,token:String,onResult: (result: Either<PlayerFailure,Unit>) -> Unit)
    /**
     * Token comes first here, while the notification-token calls on either side put token last.
     */
    suspend fun postProactiveChallenge(token:String,migoId:String,challengeId:String,onResult: (result: Either<PlayerFailure,Unit>) -> Unit)
    suspend fun deleteNotificationToken(migoId:String,deviceId:String,token:String,onResult: (result: Either<PlayerFailure,Unit>) -> Unit)
    /**
     * Here migoId comes third, after lastTutorialId, unlike the calls where it follows token.
     */
    suspend fun finishOnboarding(token:String, lastTutorialId:String, migoId:String, onResult: (result: Either<PlayerFailure,Unit>) -> Unit)
    /**
     * Four strings in a row: token, migoId, attemptId, then rankingId. Their order must match,
     * because the types cannot catch a swap.
     */
    suspend fun getRanking(token:String, migoId:String,attemptId:String,rankingId:String,onResult: (result: Either<PlayerFailure,RankingResponseDto>) -> Unit)
    /**
     * Success carries no data, only Unit.
     */
    suspend fun deleteAccount(token:String,onResult: (result: Either<PlayerFailure,Unit>) -> Unit)
}
