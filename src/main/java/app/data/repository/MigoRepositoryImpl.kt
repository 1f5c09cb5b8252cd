package app.data.repository

import app.core.error.PlayerFailure
import app.data.remote.NetworkDataSource
import app.data.remote.CognitoDataSource
import app.domain.request.ChallengeAnswerDto
import app.domain.request.GetRankingParams
import app.domain.request.InitialMigoDto
import app.domain.request.ProactiveChallengesDto
import app.domain.request.RankingResponseDto
import app.domain.result.Onboarding
import app.model.challenge.ChallengeResponse
import es.prinevan.games.migo.core.platform.Either
import es.prinevan.games.migo.core.platform.NetworkStatusChecker
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import migo.model.Migo
import migo.model.MigoInfo
import migo.model.MigoStatus

/**
 * Every operation here follows the same steps: check connectivity, fetch the id token, then start
 * the request on scope with that token. The result always reaches the caller through callback,
 * never as a return value.
 */
class MigoRepositoryImpl(
    private val networkHandler: NetworkStatusChecker,
    private val networkDataSource: NetworkDataSource,
    private val cognitoDataSource: CognitoDataSource,
    private val defaultDispatcher: CoroutineDispatcher
) : MigoRepository {

    // Runs the network requests once the id token has been fetched.
    val scope = CoroutineScope(SupervisorJob() + defaultDispatcher)

    /**
     * This function does not wait for the request it starts. It may return before callback runs,
     * and cancelling the caller's coroutine does not cancel the launched request.
     */
    override suspend fun getRanking(
        params: GetRankingParams,
        callback: (Either<PlayerFailure, RankingResponseDto>) -> Unit
    ) {
        // Connectivity is checked only once, at call time. If the connection drops later, the
        // failure comes from the token lookup or the request itself.
        if (networkHandler.isNetworkConnected()) {
            // Any failure in the token lookup becomes PlayerFailure.ServerError and its cause is
            // dropped. Offline is reported as PlayerFailure.NetworkConnection instead, so callers can tell
            // the two apart.
            cognitoDataSource.getToken { result ->
                result.fold(
                    { callback(Either.Left(PlayerFailure.ServerError)) },
                    { token ->
                        scope.launch {
                            // Requests are launched on scope because the token lookup hands its
                            // result to a plain lambda. scope uses a SupervisorJob, so one failed
                            // request does not cancel scope or the requests launched after it. The
                            // fetched id token is sent along with the ids from params.
                            networkDataSource.getRanking(
                                token,
                                params.migoId,
                                params.attemptId,
                                params.rankingId,
                                callback
                            )
                        }
                    }
                )
            }
        } else {
            // When offline, callback runs right away and no token lookup is attempted.
            callback(Either.Left(PlayerFailure.NetworkConnection))
        }
    }

    override suspend fun postChallenge(
        assetKey: ChallengeAnswerDto,
        callback: (Either<PlayerFailure, ChallengeResponse>) -> Unit
    ) {
        if (networkHandler.isNetworkConnected()) {
            cognitoDataSource.getToken { result ->
                result.fold(
                    { callback(Either.Left(PlayerFailure.ServerError)) },
                    { token ->
                        scope.launch {
                            // Same steps as getRanking: a failed token lookup gives ServerError, and being
                            // offline gives NetworkConnection.
                            networkDataSource.postChallenge(token, assetKey, callback)
                        }
                    }
                )
            }
        } else {
            callback(Either.Left(PlayerFailure.NetworkConnection))
        }
    }

    override suspend fun postProactiveChallenge(migoId: String, challengeId: String, callback: (Either<PlayerFailure, Unit>) -> Unit) {
        if (networkHandler.isNetworkConnected()) {
            cognitoDataSource.getToken { result ->
                result.fold(
                    { callback(Either.Left(PlayerFailure.ServerError)) },
                    { token ->
                        scope.launch {
                            networkDataSource.postProactiveChallenge(token, migoId, challengeId, callback)
                        }
                    }
                )
            }
        } else {
            callback(Either.Left(PlayerFailure.NetworkConnection))
        }
    }

    override suspend fun getMigoInfo(migoId: String, callback: (Either<PlayerFailure, MigoInfo>) -> Unit) {
        if (networkHandler.isNetworkConnected()) {
            cognitoDataSource.getToken { result ->
                result.fold(
                    { callback(Either.Left(PlayerFailure.ServerError)) },
                    { token ->
                        scope.launch {
                            networkDataSource.getMigoInfo(token, migoId, callback)
                        }
                    }
                )
            }
        } else {
            callback(Either.Left(PlayerFailure.NetworkConnection))
        }
    }

    override suspend fun getMigo(migoId: String, callback: (Either<PlayerFailure, Migo>) -> Unit) {
        if (networkHandler.isNetworkConnected()) {
            cognitoDataSource.getToken { result ->
                result.fold(
                    { callback(Either.Left(PlayerFailure.ServerError)) },
                    { token ->
                        scope.launch {
                            networkDataSource.getMigo(token, migoId, callback)
                        }
                    }
                )
            }
        } else {
            callback(Either.Left(PlayerFailure.NetworkConnection))
        }
    }

    override suspend fun getMigoStatus(migoId: String, callback: (Either<PlayerFailure, MigoStatus>) -> Unit) {
        if (networkHandler.isNetworkConnected()) {
            cognitoDataSource.getToken { result ->
                result.fold(
                    { callback(Either.Left(PlayerFailure.ServerError)) },
                    { token ->
                        scope.launch {
                            networkDataSource.getMigoStatus(token, migoId, callback)
                        }
                    }
                )
            }
        } else {
            callback(Either.Left(PlayerFailure.NetworkConnection))
        }
    }

    override suspend fun finishOnboarding(lastTutorialId: String, migoId: String, callback: (Either<PlayerFailure, Unit>) -> Unit) {
        if (networkHandler.isNetworkConnected()) {
            cognitoDataSource.getToken { result ->
                result.fold(
                    { callback(Either.Left(PlayerFailure.ServerError)) },
                    { token ->
                        scope.launch {
                            networkDataSource.finishOnboarding(token, lastTutorialId, migoId, callback)
                        }
                    }
                )
            }
        } else {
            callback(Either.Left(PlayerFailure.NetworkConnection))
        }
    }

    override suspend fun getOnboarding(migoId: String, callback: (Either<PlayerFailure, List<Onboarding>>) -> Unit) {
        if (networkHandler.isNetworkConnected()) {
            cognitoDataSource.getToken { result ->
                result.fold(
                    { callback(Either.Left(PlayerFailure.ServerError)) },
                    { token ->
                        scope.launch {
                            networkDataSource.getOnboarding(token, migoId, callback)
                        }
                    }
                )
            }
        } else {
            callback(Either.Left(PlayerFailure.NetworkConnection))
        }
    }

    override suspend fun getProactiveChallenges(
        migoId: String,
        callback: (Either<PlayerFailure, ProactiveChallengesDto>) -> Unit
    ) {
        if (networkHandler.isNetworkConnected()) {
            cognitoDataSource.getToken { result ->
                result.fold(
                    { callback(Either.Left(PlayerFailure.ServerError)) },
                    { token ->
                        scope.launch {
                            networkDataSource.getProactiveChallenges(token, migoId, callback)
                        }
                    }
                )
            }
        } else {
            callback(Either.Left(PlayerFailure.NetworkConnection))
        }
    }

    /**
     * Unlike the other operations, this request takes no caller argument; only the fetched token
     * name is sent.
     */
    override suspend fun getMigoId(callback: (Either<PlayerFailure, InitialMigoDto>) -> Unit) {
        if (networkHandler.isNetworkConnected()) {
            cognitoDataSource.getToken { result ->
                result.fold(
                    { callback(Either.Left(PlayerFailure.ServerError)) },
                    { token ->
                        scope.launch {
                            networkDataSource.getMigoId(token, callback)
                        }
                    }
                )
            }
        } else {
            callback(Either.Left(PlayerFailure.NetworkConnection))
        }
    }
}
