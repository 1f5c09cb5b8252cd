/*
 * Plays a splash video full screen with no playback controls, then moves on to the next screen.
 * onCreate builds the player first, then observes the view model's local-video, remote-video,
 * navigation and failure streams, and finally asks it to check whether the splash was already
 * seen. A non-null video prepares the player with a matching media source. A null video, a
 * failure, a navigation event, the end of playback or a player error all lead to navigateAway.
 * PlayerListener reports the end of playback and loading changes back through callbacks set in
 * initPlayer.
 */
package es.prinevan.games.migo.presentation.splash

import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.analytics.AnalyticsCollector
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.util.Clock

import es.prinevan.games.migo.R
import app.core.error.PlayerFailure as Failure
import app.ui.extensions.observe
import app.ui.extensions.observeTyped
import app.media.source.createLocalSource
import app.media.source.createRemoteSource
import es.prinevan.games.migo.core.platform.BaseActivity
import es.prinevan.games.migo.core.platform.LayoutRes
import app.domain.model.LocalVideo
import app.domain.model.RemoteVideo
import es.prinevan.games.migo.presentation.splash.player.PlayerListener
import es.prinevan.games.migo.presentation.splash.viewmodel.SplashViewModel

import kotlinx.android.synthetic.main.activity_splash_video.*
import timber.log.Timber

import javax.inject.Inject

@LayoutRes(R.layout.activity_splash_video)
class SplashVideoActivity : BaseActivity() {

    //Properties
    private val playerListener = PlayerListener()
    /**
     * Null until initPlayer runs and null again after releasePlayer, so most uses go through safe
     * calls.
     */
    private var player: SimpleExoPlayer? = null

    /**
     * Resume state that releasePlayer saves and initPlayer applies through playWhenReady and
     * seekTo; the defaults start at the beginning of the first window and play.
     */
    private var playbackPosition = 0L
    private var windowIndex = 0
    private var playWhenReady = true

    /**
     * Must be set before onCreate builds the view model from it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: SplashViewModel


    /**
     * The callback forwards a language from the source to applyAudioLanguage; prepare with true,
     * false resets the position to the start but keeps the player state.
     */
    private fun playLocalVideo(video: LocalVideo) {
        val mediaSource =
            createLocalSource(
                this,
                video
            ) { language -> applyAudioLanguage(language) }
        player?.prepare(mediaSource, true, false)
    }

    /**
     * A null video means there is nothing local to show, so the splash is skipped.
     */
    private fun buildLocalVideo(video: LocalVideo?) {
        if (video != null) {
            playLocalVideo(video)
        } else navigateAway()
    }

    private fun playRemoteVideo(video: RemoteVideo) {
        val mediaSource = createRemoteSource(this, video)
        player?.prepare(mediaSource, true, false)
    }

    private fun buildRemoteVideo(video: RemoteVideo?) {
        if (video != null) {
            playRemoteVideo(video)
        } else navigateAway()
    }

    /**
     * Does nothing if a player already exists, so repeated calls keep the current player and its
     * listener.
     */
    private fun initPlayer() {
        if (player == null) {
            val trackSelector = DefaultTrackSelector(this, AdaptiveTrackSelection.Factory())
            player = SimpleExoPlayer.Builder(
                this,
                DefaultRenderersFactory(this),
                trackSelector,
                DefaultMediaSourceFactory(this),
                DefaultLoadControl(),
                DefaultBandwidthMeter.getSingletonInstance(this),
                AnalyticsCollector(Clock.DEFAULT)
            ).build()
            player?.addListener(playerListener)
            player_view.player = player
            player?.playWhenReady = playWhenReady
            player?.seekTo(windowIndex, playbackPosition)

            // Ending, player errors and unknown states all reach onPlaybackEnded, so each one
            // leaves the splash.
            playerListener.onPlaybackEnded = { navigateAway() }
            playerListener.onLoadingChanged = { isLoading ->
                if (isLoading) {
                    progress_bar.visibility = View.VISIBLE
                } else progress_bar.visibility = View.GONE
            }
        }
    }

    private fun handleError(failure: Failure) {
        Timber.d("Error $failure")
        navigateAway()
    }

    /**
     * Builds on the current selector parameters, then caps video at SD and sets the given
     * language, null included, as the preferred audio; relies on the player and
     * DefaultTrackSelector that initPlayer creates.
     */
    private fun applyAudioLanguage(language: String?) {
        val newParamsBuilder = (player!!.trackSelector as DefaultTrackSelector).buildUponParameters()
            ?.setMaxVideoSizeSd()
            ?.setPreferredAudioLanguage(language)
        (player!!.trackSelector as DefaultTrackSelector).setParameters(newParamsBuilder!!)
    }

    /**
     * Reached from several paths; finish removes the splash so back navigation does not return to
     * it.
     */
    private fun navigateAway() {
        navigator.navigateFromSplash(this)
        finish()
    }

    /**
     * Saves the position, window and play flag before release so that a later initPlayer resumes
     * from there; does nothing when no player exists.
     */
    private fun releasePlayer() {
        player?.let {
            playbackPosition = it.currentPosition
            windowIndex = it.currentWindowIndex
            playWhenReady = it.playWhenReady
            it.removeListener(playerListener)
            it.release()
            player = null
        }
    }

    /** BaseActivity methods **/
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        player_view.useController = false
        // The player must exist before the observers below fire, because building a video only
        // prepares an existing player and a null one would be skipped silently.
        initPlayer()

        viewModel = ViewModelProvider(this, viewModelFactory)[SplashViewModel::class.java]
        observeTyped(viewModel.localVideoLiveData, ::buildLocalVideo)
        observeTyped(viewModel.remoteVideoLiveData, ::buildRemoteVideo)
        observeTyped(viewModel.navigationLiveData) { navigateAway() }
        observe(viewModel.failures, ::handleError)
        // The result arrives through one of the streams observed above.
        viewModel.checkSplashVideoVisualized()
    }

    override fun onDestroy() {
        super.onDestroy()
        releasePlayer()
    }

    override fun onPause() {
        // Pauses only a playing player, by clearing playWhenReady rather than releasing it.
        if (player?.isPlaying == true) player?.playWhenReady = false
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Always requests playback on resume, even if the player was not playing when paused.
        player?.playWhenReady = true
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Reapplies systemUiFlags each time the window regains focus.
        if (hasFocus) window.decorView.systemUiVisibility = systemUiFlags
    }
}
