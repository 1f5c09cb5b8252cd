/*
 * Supplies the splash video and a flag saying whether it has been shown. When connected it tries
 * the network data source first and uses the local data source otherwise. getSplashVideo marks the
 * video as shown, then picks a source. A remote Left never reaches the caller; it triggers the
 * local lookup instead, so the caller sees a failure only if the local source reports one.
 */
package app.data.repository

import app.core.error.PlayerFailure
import app.data.remote.NetworkDataSource
import app.data.remote.LocalDataSource
import app.domain.model.VideoSource
import es.prinevan.games.migo.core.platform.Either
import es.prinevan.games.migo.core.platform.NetworkStatusChecker

class VideoRepositoryImpl(
    private val networkHandler: NetworkStatusChecker,
    private val networkDataSource: NetworkDataSource,
    private val localDataSource: LocalDataSource
) : VideoRepository {

    /**
     * Reports the splash video visualized flag as the result; this never yields a Left.
     */
    override fun isSplashVideoVisualized(onResult: (Either<PlayerFailure, Boolean>) -> Unit) {
        // The flag is read from the local data source alone, whatever the network state.
        onResult(Either.Right(localDataSource.isSplashVideoVisualized()))
    }

    /**
     * The visualized flag is set to true on every call, before the network check, whichever source
     * then answers.
     */
    override suspend fun getSplashVideo(
        language: String,
        country: String,
        onResult: (Either<PlayerFailure, VideoSource>) -> Unit
    ) {
        // 业务逻辑：调用本地数据源修改状态
        localDataSource.setSplashVideoVisualized(true)

        // Offline, the local source answers directly. Online, it still answers whenever the remote
        // call reports a Left.
        if (networkHandler.isNetworkConnected()) {
            fetchRemoteVideo(language, country, onResult)
        } else {
            fetchLocalVideo(language, country, onResult)
        }
    }

    private suspend fun fetchRemoteVideo(
        language: String, country: String,
        onResult: (Either<PlayerFailure, VideoSource>) -> Unit
    ) {
        // The remote result goes through handleResult instead of straight to onResult, so that a
        // Left can be replaced by the local lookup.
        networkDataSource.getSplashVideo(language, country) { result ->
            handleResult(language, country, result, onResult)
        }
    }

    private fun fetchLocalVideo(
        language: String, country: String,
        onResult: (Either<PlayerFailure, VideoSource>) -> Unit
    ) {
        // onResult is handed over as is, so whatever the local source reports, a Left included,
        // reaches the caller unchanged.
        localDataSource.getSplashVideo(language, country, onResult)
    }

    // 远程失败时回退到本地数据源
    private fun handleResult(
        language: String, country: String,
        result: Either<PlayerFailure, VideoSource>,
        onResult: (Either<PlayerFailure, VideoSource>) -> Unit
    ) {
        result.fold(
            fnL = { fetchLocalVideo(language, country, onResult) },
            fnR = { video: VideoSource -> onResult(Either.Right(video)) }
        )
    }
}
