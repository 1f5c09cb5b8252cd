package app.data.repository

import app.core.error.PlayerFailure
import app.data.remote.NetworkDataSource
import app.data.remote.CognitoDataSource
import app.domain.request.AssetKey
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
 * Every operation here follows the same steps: check connectivity, fetch the user name, then start
 * the request on scope with that name. The result always reaches the caller through callback,
 * never as a return value.
 */
class MigoRepositoryImpl(
    private val networkHandler: NetworkStatusChecker,
    private val networkDataSource: NetworkDataSource,
    private val cognitoDataSource: CognitoDataSource,
    private val defaultDispatcher: CoroutineDispatcher
) : MigoRepository {

    // Runs the network requests once the user name has been fetched.
    val scope = CoroutineScope(SupervisorJob() + defaultDispatcher)

    /**
     * This function does not wait for the request it starts. It may return before callback runs,
     * and cancelling the caller's coroutine does not cancel the launched request.
     */
    override suspend fun submit(
        params: GetRankingParams,
        callback: (Either<PlayerFailure, RankingResponseDto>) -> Unit
    ) {
        // Connectivity is checked only once, at call time. If the connection drops later, the
        // failure comes from the name lookup or the request itself.
        if (networkHandler.isNetworkConnected()) {
            // Any failure in the name lookup becomes PlayerFailure.Network and its cause is
            // dropped. Offline is reported as PlayerFailure.Renderer instead, so callers can tell
            // the two apart.
            cognitoDataSource.getToken { result ->
                result.fold(
                    { callback(Either.Left(PlayerFailure.Network)) },
                    { user ->
                        scope.launch {
                            // Requests are launched on scope because the name lookup hands its
                            // result to a plain lambda. scope uses a SupervisorJob, so one failed
                            // request does not cancel scope or the requests launched after it. The
                            // fetched user name is sent along with the ids from params.
                            networkDataSource.getRanking(
                                user,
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
            // When offline, callback runs right away and no name lookup is attempted.
            callback(Either.Left(PlayerFailure.Renderer))
        }
    }

    override suspend fun loadConfig(
        assetKey: AssetKey,
        callback: (Either<PlayerFailure, ChallengeResponse>) -> Unit
    ) {
        if (networkHandler.isNetworkConnected()) {
            cognitoDataSource.getToken { result ->
                result.fold(
                    { callback(Either.Left(PlayerFailure.Network)) },
                    { user ->
                        scope.launch {
                            // Same steps as submit: a failed name lookup gives Network, and being
                            // offline gives Renderer.
                            networkDataSource.postChallenge(user, assetKey, callback)
                        }
                    }
                )
            }
        } else {
            callback(Either.Left(PlayerFailure.Renderer))
        }
    }

    override suspend fun register(email: String, password: String, callback: (Either<PlayerFailure, Unit>) -> Unit) {
        if (networkHandler.isNetworkConnected()) {
            cognitoDataSource.getToken { result ->
                result.fold(
                    { callback(Either.Left(PlayerFailure.Network)) },
                    { user ->
                        scope.launch {
                            networkDataSource.postProactiveChallenge(user, email, password, callback)
                        }
                    }
                )
            }
        } else {
            callback(Either.Left(PlayerFailure.Renderer))
        }
    }

    override suspend fun loadSummary(id: String, callback: (Either<PlayerFailure, MigoInfo>) -> Unit) {
        if (networkHandler.isNetworkConnected()) {
            cognitoDataSource.getToken { result ->
                result.fold(
                    { callback(Either.Left(PlayerFailure.Network)) },
                    { user ->
                        scope.launch {
                            networkDataSource.getMigoInfo(user, id, callback)
                        }
                    }
                )
            }
        } else {
            callback(Either.Left(PlayerFailure.Renderer))
        }
    }

    override suspend fun loadProfile(id: String, callback: (Either<PlayerFailure, Migo>) -> Unit) {
        if (networkHandler.isNetworkConnected()) {
            cognitoDataSource.getToken { result ->
                result.fold(
                    { callback(Either.Left(PlayerFailure.Network)) },
                    { user ->
                        scope.launch {
                            networkDataSource.getMigo(user, id, callback)
                        }
                    }
                )
            }
        } else {
            callback(Either.Left(PlayerFailure.Renderer))
        }
    }

    override suspend fun loadDetails(id: String, callback: (Either<PlayerFailure, MigoStatus>) -> Unit) {
        if (networkHandler.isNetworkConnected()) {
            cognitoDataSource.getToken { result ->
                result.fold(
                    { callback(Either.Left(PlayerFailure.Network)) },
                    { user ->
                        scope.launch {
                            networkDataSource.getMigoStatus(user, id, callback)
                        }
                    }
                )
            }
        } else {
            callback(Either.Left(PlayerFailure.Renderer))
        }
    }

    override suspend fun updateProfile(first: String, second: String, callback: (Either<PlayerFailure, Unit>) -> Unit) {
        if (networkHandler.isNetworkConnected()) {
            cognitoDataSource.getToken { result ->
                result.fold(
                    { callback(Either.Left(PlayerFailure.Network)) },
                    { user ->
                        scope.launch {
                            networkDataSource.finishOnboarding(user, first, second, callback)
                        }
                    }
                )
            }
        } else {
            callback(Either.Left(PlayerFailure.Renderer))
        }
    }

    override suspend fun loadItems(id: String, callback: (Either<PlayerFailure, List<Onboarding>>) -> Unit) {
        if (networkHandler.isNetworkConnected()) {
            cognitoDataSource.getToken { result ->
                result.fold(
                    { callback(Either.Left(PlayerFailure.Network)) },
                    { user ->
                        scope.launch {
                            networkDataSource.getOnboarding(user, id, callback)
                        }
                    }
                )
            }
        } else {
            callback(Either.Left(PlayerFailure.Renderer))
        }
    }

    override suspend fun loadSettings(
        id: String,
        callback: (Either<PlayerFailure, ProactiveChallengesDto>) -> Unit
    ) {
        if (networkHandler.isNetworkConnected()) {
            cognitoDataSource.getToken { result ->
                result.fold(
                    { callback(Either.Left(PlayerFailure.Network)) },
                    { user ->
                        scope.launch {
                            networkDataSource.getProactiveChallenges(user, id, callback)
                        }
                    }
                )
            }
        } else {
            callback(Either.Left(PlayerFailure.Renderer))
        }
    }

    /**
     * Unlike the other operations, this request takes no caller argument; only the fetched user
     * name is sent.
     */
    override suspend fun loadStatus(callback: (Either<PlayerFailure, InitialMigoDto>) -> Unit) {
        if (networkHandler.isNetworkConnected()) {
            cognitoDataSource.getToken { result ->
                result.fold(
                    { callback(Either.Left(PlayerFailure.Network)) },
                    { user ->
                        scope.launch {
                            networkDataSource.getMigoId(user, callback)
                        }
                    }
                )
            }
        } else {
            callback(Either.Left(PlayerFailure.Renderer))
        }
    }
}
