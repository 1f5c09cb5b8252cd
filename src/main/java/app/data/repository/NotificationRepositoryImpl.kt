/*
 * Adds or removes a device's notification token for a player id through the network data source,
 * after checking connectivity and fetching an auth token from the Cognito data source. Both
 * operations follow the same steps, and results come back only through the onResult callback,
 * never as a return value. Being offline or failing to get a token is reported as a PlayerFailure
 * without any network call. The request itself is launched on the repository's own supervisor
 * scope, so the suspend function does not wait for it, and one failed request does not cancel the
 * scope or other requests.
 */
package app.data.repository

import app.core.error.PlayerFailure
import app.data.remote.NetworkDataSource
import app.data.remote.CognitoDataSource
import es.prinevan.games.migo.core.platform.Either
import es.prinevan.games.migo.core.platform.NetworkStatusChecker
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Nothing in this class cancels scope. Requests launched in it keep running after the calling
 * coroutine is cancelled, and getScope gives callers access to that same scope.
 */
class NotificationRepositoryImpl(
    private val networkHandler: NetworkStatusChecker,
    private val networkDataSource: NetworkDataSource,
    private val cognitoDataSource: CognitoDataSource,
    private val defaultDispatcher: CoroutineDispatcher
) : NotificationRepository {

    /**
     * 本仓库自有的协程作用域：网络请求在此启动，运行于 defaultDispatcher 上。
     */
    private val scope = CoroutineScope(SupervisorJob() + defaultDispatcher)

    /**
     * 暴露本仓库的协程作用域。
     */
    fun getScope(): CoroutineScope = scope

    /**
     * 逻辑：校验网络 -> 从认证数据源获取令牌 -> 在作用域中调用网络数据源。
     */
    override suspend fun unsubscribe(
        migoId: String,
        deviceToken: String,
        onResult: (Either<PlayerFailure, Unit>) -> Unit
    ) {
        // Offline reports PlayerFailure.NetworkConnection at once; a failed token fetch reports
        // PlayerFailure.ServerError instead. In both cases the network data source is never called.
        if (networkHandler.isNetworkConnected()) {
            // 从认证数据源获取令牌
            cognitoDataSource.getToken { result ->
                result.fold(
                    fnL = { onResult(Either.Left(PlayerFailure.ServerError)) },
                    fnR = { token: String ->
                        // 携带令牌调用网络数据源
                        scope.launch {
                            // onResult is passed through unchanged, so the success or failure
                            // reported here comes from deleteNotificationToken and gets no mapping
                            // from this repository.
                            networkDataSource.deleteNotificationToken(migoId, deviceToken, token, onResult)
                        }
                    }
                )
            }
        } else {
            // 离线：直接返回失败
            onResult(Either.Left(PlayerFailure.NetworkConnection))
        }
    }

    /**
     * 逻辑：校验网络 -> 从认证数据源获取令牌 -> 在作用域中调用网络数据源。
     */
    override suspend fun subscribe(
        migoId: String,
        deviceToken: String,
        onResult: (Either<PlayerFailure, Unit>) -> Unit
    ) {
        // Same flow as unsubscribe, with the token passed to saveNotificationToken; failures map
        // the same way.
        if (networkHandler.isNetworkConnected()) {
            // 从认证数据源获取令牌
            cognitoDataSource.getToken { result ->
                result.fold(
                    fnL = { onResult(Either.Left(PlayerFailure.ServerError)) },
                    fnR = { token: String ->
                        // 携带令牌调用网络数据源
                        scope.launch {
                            // As in unsubscribe, the network outcome reaches the caller exactly as
                            // saveNotificationToken reports it.
                            networkDataSource.saveNotificationToken(migoId, deviceToken, token, onResult)
                        }
                    }
                )
            }
        } else {
            // 离线：直接返回失败
            onResult(Either.Left(PlayerFailure.NetworkConnection))
        }
    }
}
