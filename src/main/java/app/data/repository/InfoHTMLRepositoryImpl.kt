package app.data.repository

import app.core.error.PlayerFailure
import app.data.remote.NetworkDataSource
import app.data.remote.CognitoDataSource
import app.domain.result.InfoHTML
import es.prinevan.games.migo.core.platform.Either
import es.prinevan.games.migo.core.platform.NetworkStatusChecker
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class InfoHTMLRepositoryImpl (
    private val networkHandler: NetworkStatusChecker,
    private val networkDataSource: NetworkDataSource,
    private val cognitoDataSource: CognitoDataSource,
    private val defaultDispatcher: CoroutineDispatcher
) : InfoHTMLRepository {

    /**
     * SupervisorJob keeps one failed load from cancelling this scope and the other loads running
     * in it.
     */
    val scope = CoroutineScope(SupervisorJob() + defaultDispatcher)

    /**
     * The result arrives only through onResult. The load runs in scope, so onResult may fire after
     * this function has returned.
     */
    override suspend fun fetchFirst(
        gameId: String?,
        onResult: (Either<PlayerFailure, InfoHTML>) -> Unit
    ) = if (networkHandler.isNetworkConnected()){
        // Llamada asincrónica a cognitoDataSource.getToken
        cognitoDataSource.getToken { result ->
            result.fold(
                fnL = { error ->
                    // Manejar el error si es necesario
                    scope.launch {
                        // If the user name lookup fails, the load still runs with a null user
                        // name, so the caller still gets a result.
                        networkDataSource.getTerms(token = null, gameId, onResult)
                    }
                },
                fnR = { userName ->
                    // Lanza una corrutina para cargar el leaderboard
                    scope.launch {
                        networkDataSource.getTerms(userName, gameId, onResult)
                    }
                }
            )
        }
    } else {
        // When offline, onResult is called directly with Renderer, and no lookup or load is
        // attempted.
        onResult(Either.Left(PlayerFailure.Renderer))
    }

    /**
     * Unlike fetchFirst and fetchDetail, a failed user name lookup here ends with a Network failure
     * instead of loading without a name.
     */
    override suspend fun fetchNext(
        gameId: String,
        onResult: (Either<PlayerFailure, InfoHTML>) -> Unit
    ) = if (networkHandler.isNetworkConnected()){
        // Llamada asincrónica a cognitoDataSource.getToken
        cognitoDataSource.getToken { result ->
            result.fold(
                fnL = { error ->
                    onResult(Either.Left(PlayerFailure.Network))
                },
                fnR = { userName ->
                    scope.launch {
                        networkDataSource.getHelp(userName, gameId, onResult)
                    }
                }
            )
        }
    } else {
        onResult(Either.Left(PlayerFailure.Renderer))
    }

    override suspend fun fetchDetail(
        gameId: String?,
        onResult: (Either<PlayerFailure, InfoHTML>) -> Unit
    ) = if (networkHandler.isNetworkConnected()) {
        // Llamada asincrónica a cognitoDataSource.getToken
        cognitoDataSource.getToken { result ->
            result.fold(
                fnL = { error ->
                    // Manejar el error si es necesario
                    scope.launch {
                        // Same null user name fallback as fetchFirst.
                        networkDataSource.getPrivacy(token = null, gameId, onResult)
                    }
                },
                fnR = { userName ->
                    // Lanza una corrutina para cargar el recs
                    scope.launch {
                        networkDataSource.getPrivacy(userName, gameId, onResult)
                    }
                }
            )
        }
    } else {
        onResult(Either.Left(PlayerFailure.Renderer))
    }
}
