package app.data.remote

import app.core.error.PlayerFailure
import app.domain.request.AssetKey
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

/**
 * Every call suspends and reports through onResult. A Left carries the PlayerFailure, and a Right
 * carries the typed result.
 */
interface NetworkDataSource{
    suspend fun loadBanners(appId:String, category:String, onResult: (result: Either<PlayerFailure, InfoHTML>) -> Unit)
    suspend fun loadGameList(id:String, email:String, onResult: (result: Either<PlayerFailure,VideoSource>) -> Unit)
    suspend fun loadGame(id:String, onResult: (result: Either<PlayerFailure,UserRegistrationStatus>) -> Unit)
    suspend fun loadCategories(id:String, invitation:String, onResult: (result: Either<PlayerFailure,List<Onboarding>>) -> Unit)
    suspend fun loadUserStats(appId:String, category:String, onResult: (result: Either<PlayerFailure,ProactiveChallengesDto>) -> Unit)


    suspend fun loadProfile(appId:String, game:String, onResult: (result: Either<PlayerFailure, MigoInfo>) -> Unit)

    suspend fun loadRecommendations(userName:String?, milestones: String?, onResult: (result: Either<PlayerFailure, InfoHTML>) -> Unit)

    suspend fun loadAchievements(appId:String,error: String, onResult: (result: Either<PlayerFailure, Migo>) -> Unit)
    suspend fun loadFriends(to:String, challenges: String, onResult: (result: Either<PlayerFailure, MigoStatus>) -> Unit)
    suspend fun loadLeaderboard(userName:String?,error:String?,onResult: (result: Either<PlayerFailure, InfoHTML>) -> Unit)
    suspend fun loadProduct(productName:String, onResult: (result: Either<PlayerFailure, InitialMigoDto>) -> Unit)

    /**
     * The request payload is an AssetKey, and success yields a ChallengeResponse.
     */
    suspend fun purchaseItem(
        sku:String,
        payload: AssetKey,
        onResult: (result: Either<PlayerFailure, ChallengeResponse>) -> Unit
    )

    /**
     * updateGame and deleteSave have identical parameter lists, so mixing up the order of id,
     * title and chosenLanguage is not caught by the compiler.
     */
    suspend fun updateGame(id:String,title:String,chosenLanguage:String,onResult: (result: Either<PlayerFailure,Unit>) -> Unit)
    suspend fun deleteSave(id:String,title:String,chosenLanguage:String,onResult: (result: Either<PlayerFailure,Unit>) -> Unit)
    suspend fun saveProgress(id:String,title:String,category:String,onResult: (result: Either<PlayerFailure,Unit>) -> Unit)
    suspend fun rateGame(appId:String, rating:String, category:String, onResult: (result: Either<PlayerFailure,Unit>) -> Unit)
    /**
     * Four strings in a row: gameId, category, submittedRuns, then userId. Their order must match,
     * because the types cannot catch a swap.
     */
    suspend fun submitRun(gameId:String, category:String,submittedRuns:String,userId:String,onResult: (result: Either<PlayerFailure,RankingResponseDto>) -> Unit)
    suspend fun claimReward(rewardId:String,onResult: (result: Either<PlayerFailure,Unit>) -> Unit)
}
