package app.asset.source

import app.core.error.PlayerFailure
import app.data.json.JsonLoader
import app.data.remote.NetworkDataSource
import app.domain.model.RemoteVideo
import app.domain.model.VideoSource
import app.domain.request.ChallengeAnswerDto
import app.domain.request.InitialMigoDto
import app.domain.request.ProactiveChallengesDto
import app.domain.request.RankingResponseDto
import app.domain.result.InfoHTML
import app.domain.result.Onboarding
import app.domain.result.UserRegistrationStatus
import app.model.challenge.ChallengeResponse
import es.prinevan.games.migo.core.platform.Either
import migo.model.Migo
import migo.model.MigoInfo
import migo.model.MigoStatus
import javax.inject.Inject

/**
 * NetworkDataSource backed by assetReader instead of remote calls. getSplashVideo is the one method here
 * that reads from it; the others take no data from the loader.
 */
class AssetDataSourceImpl @Inject constructor(private val assetReader: JsonLoader) : NetworkDataSource {
    override suspend fun getRegistrationStatus(
        username: String,
        callback: (Either<PlayerFailure, UserRegistrationStatus>) -> Unit
    ): Unit = TODO("not implemented")

    override suspend fun getRanking(
        token: String,
        migoId: String,
        attemptId: String,
        rankingId: String,
        callback: (Either<PlayerFailure, RankingResponseDto>) -> Unit
    ): Unit = TODO("not implemented")

    override suspend fun saveNotificationToken(
        migoId: String,
        deviceId: String,
        token: String,
        callback: (Either<PlayerFailure, Unit>) -> Unit
    ): Unit = TODO("not implemented")

    override suspend fun getTerms(
        token: String?,
        migoId: String?,
        callback: (Either<PlayerFailure, InfoHTML>) -> Unit
    ): Unit = TODO("Not yet implemented")

    override suspend fun getMigo(
        token: String,
        migoId: String, callback: (Either<PlayerFailure, Migo>) -> Unit
    ): Unit = TODO("not implemented")

    override suspend fun getMigoId(
        token: String,
        callback: (Either<PlayerFailure, InitialMigoDto>) -> Unit
    ): Unit = TODO("not implemented")

    override suspend fun deleteAccount(
        token: String,
        callback: (Either<PlayerFailure, Unit>) -> Unit
    ): Unit = TODO("not implemented")

    override suspend fun deleteNotificationToken(
        migoId: String,
        deviceId: String,
        token: String,
        callback: (Either<PlayerFailure, Unit>) -> Unit
    ): Unit = TODO("not implemented")

    // Served from the bundled assets instead of the network
    override suspend fun getSplashVideo(
        language: String,
        country: String,
        callback: (Either<PlayerFailure, VideoSource>) -> Unit
    ) {
        // language and country are not used, so every call reads the same "splashVideo" entry
        // whatever the caller passes. The callback goes straight to the loader, so this method
        // never invokes it itself, and success or PlayerFailure reaches the caller exactly as
        // assetReader reports it. Parsing is requested as RemoteVideo while the callback is typed
        // for VideoSource, so a change to either type must keep the two compatible for this call
        // to compile.
        assetReader.loadJson(RemoteVideo::class.java, "splashVideo", callback)
    }

    override suspend fun getProactiveChallenges(
        token: String,
        migoId: String,
        callback: (Either<PlayerFailure, ProactiveChallengesDto>) -> Unit
    ): Unit = TODO("not implemented")

    override suspend fun getMigoInfo(
        token: String,
        migoId: String,
        callback: (Either<PlayerFailure, MigoInfo>) -> Unit
    ): Unit = TODO("not implemented")

    override suspend fun getMigoStatus(
        token: String,
        migoId: String,
        callback: (Either<PlayerFailure, MigoStatus>) -> Unit
    ): Unit = TODO("not implemented")

    override suspend fun postProactiveChallenge(
        token: String,
        migoId: String,
        challengeId: String,
        callback: (Either<PlayerFailure, Unit>) -> Unit
    ): Unit = TODO("not implemented")

    override suspend fun postChallenge(
        token: String,
        assetKey: ChallengeAnswerDto,
        callback: (Either<PlayerFailure, ChallengeResponse>) -> Unit
    ): Unit = TODO("not implemented")

    override suspend fun finishOnboarding(
        token: String,
        lastTutorialId: String,
        migoId: String,
        callback: (Either<PlayerFailure, Unit>) -> Unit
    ): Unit = TODO("not implemented")

    override suspend fun getHelp(
        token: String,
        migoId: String,
        callback: (Either<PlayerFailure, InfoHTML>) -> Unit
    ): Unit = TODO("Not yet implemented")

    override suspend fun getOnboarding(
        token: String,
        migoId: String, callback: (Either<PlayerFailure, List<Onboarding>>) -> Unit
    ): Unit = TODO("not implemented")

    override suspend fun getPrivacy(
        token: String?,
        migoId: String?,
        callback: (Either<PlayerFailure, InfoHTML>) -> Unit
    ): Unit = TODO("Not yet implemented")

}
