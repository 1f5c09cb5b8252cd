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
    override suspend fun getTerms(
        migoId: String?,
        onResult: (Either<PlayerFailure, InfoHTML>) -> Unit
    ) = if (networkHandler.isNetworkConnected()){
        // Llamada asincrónica a cognitoDataSource.getToken
        cognitoDataSource.getToken { result ->
            result.fold(
                fnL = { error ->
                    // Manejar el error si es necesario
                    scope.launch {
                        // If the token lookup fails, the load still runs with a null id
                        // token, so the caller still gets a result.
                        networkDataSource.getTerms(token = null, migoId, onResult)
                    }
                },
                fnR = { token ->
                    // Lanza una corrutina para cargar el leaderboard
                    scope.launch {
                        networkDataSource.getTerms(token, migoId, onResult)
                    }
                }
            )
        }
    } else {
        // When offline, onResult is called directly with NetworkConnection, and no lookup or load is
        // attempted.
        onResult(Either.Left(PlayerFailure.NetworkConnection))
    }

    /**
     * Unlike getTerms and getPrivacy, a failed token lookup here ends with a ServerError failure
     * instead of loading without a name.
     */
    override suspend fun getHelp(
        migoId: String,
        onResult: (Either<PlayerFailure, InfoHTML>) -> Unit
    ) = if (networkHandler.isNetworkConnected()){
        // Llamada asincrónica a cognitoDataSource.getToken
        cognitoDataSource.getToken { result ->
            result.fold(
                fnL = { error ->
                    onResult(Either.Left(PlayerFailure.ServerError))
                },
                fnR = { token ->
                    scope.launch {
                        networkDataSource.getHelp(token, migoId, onResult)
                    }
                }
            )
        }
    } else {
        onResult(Either.Left(PlayerFailure.NetworkConnection))
    }

    override suspend fun getPrivacy(
        migoId: String?,
        onResult: (Either<PlayerFailure, InfoHTML>) -> Unit
    ) = if (networkHandler.isNetworkConnected()) {
        // Llamada asincrónica a cognitoDataSource.getToken
        cognitoDataSource.getToken { result ->
            result.fold(
                fnL = { error ->
                    // Manejar el error si es necesario
                    scope.launch {
                        // Same null token fallback as getTerms.
                        networkDataSource.getPrivacy(token = null, migoId, onResult)
                    }
                },
                fnR = { token ->
                    // Lanza una corrutina para cargar el recs
                    scope.launch {
                        networkDataSource.getPrivacy(token, migoId, onResult)
                    }
                }
            )
        }
    } else {
        onResult(Either.Left(PlayerFailure.NetworkConnection))
    }
}
