package es.prinevan.games.migo.presentation.splash

import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.google.android.exoplayer2.a1
import com.google.android.exoplayer2.h2
import com.google.android.exoplayer2.m2.e1
import com.google.android.exoplayer2.q2.d_2
import com.google.android.exoplayer2.source.u
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.p
import com.google.android.exoplayer2.util.h_2
import com.google.android.exoplayer2.y0

import es.prinevan.games.migo.R
import es.prinevan.games.migo.core.exception.Failure
import es.prinevan.games.migo.core.extensions.observe
import es.prinevan.games.migo.core.extensions.observeTyped
import app.media.source.MediaSourceFactory
import es.prinevan.games.migo.core.platform.BaseActivity
import es.prinevan.games.migo.core.platform.LayoutRes
import app.domain.model.LocalVideo
import app.domain.model.RemoteVideo
import es.prinevan.games.migo.presentation.splash.player.PlayerListener
import es.prinevan.games.migo.presentation.splash.viewmodel.SplashViewModel

import kotlinx.android.synthetic.main.activity_splash_video.*

import javax.inject.Inject

/**
 * Splash screen that plays a local or remote video, then leaves through navigateAway on end,
 * error, missing video or a navigation event.
 */
@LayoutRes(R.layout.activity_splash_video)
class SplashVideoActivity : BaseActivity() {

    //Properties
    private val playerListener = PlayerListener()
    /**
     * Null until initPlayer runs and again after releasePlayer, so initPlayer's null check can
     * build a fresh player.
     */
    private var player: h2? = null

    /**
     * Start values for a new player; releasePlayer stores the old player's values here so a
     * rebuilt player resumes from them.
     */
    private var playbackPosition = 0L
    private var windowIndex = 0
    private var playWhenReady = true

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: SplashViewModel


    /**
     * The language callback reaches the player through player!!, so it must fire while a player is
     * held.
     */
    private fun playLocalVideo(video: LocalVideo) {
        val mediaSource =
            MediaSourceFactory.createLocalSource(
                this,
                video
            ) { language -> applyAudioLanguage(language) }
        player?.P0(mediaSource, true, false)
    }

    /**
     * No local video means there is nothing to show, so the splash is skipped.
     */
    private fun buildLocalVideo(video: LocalVideo?) {
        if (video != null) {
            playLocalVideo(video)
        } else navigateAway()
    }

    private fun playRemoteVideo(video: RemoteVideo) {
        val mediaSource = MediaSourceFactory.createRemoteSource(this, video)
        player?.P0(mediaSource, true, false)
    }

    private fun buildRemoteVideo(video: RemoteVideo?) {
        if (video != null) {
            playRemoteVideo(video)
        } else navigateAway()
    }

    private fun initPlayer() {
        if (player == null) {
            val trackSelector = DefaultTrackSelector(this, d_2.b_2())
            player = h2.b_2(
                this,
                a1(this),
                trackSelector,
                u(this),
                y0(),
                p.l(this),
                e1(h_2.a)
            ).x()
            player?.k(playerListener)
            player_view.player = player
            player?.g(playWhenReady)
            player?.n(windowIndex, playbackPosition)

            // The listener calls this on playback end and on any player error, so each outcome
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
        i.a.a.a("Error $failure")
        navigateAway()
    }

    private fun applyAudioLanguage(language: String) {
        // Builds on the current parameters, so only the SD size cap and the preferred audio
        // language change.
        val newParamsBuilder = (player!!.L0() as DefaultTrackSelector).buildUponParameters()
            ?.setMaxVideoSizeSd()
            ?.setPreferredAudioLanguage(language)
        (player!!.L0() as DefaultTrackSelector).setParameters(newParamsBuilder)
    }

    private fun navigateAway() {
        navigator.navigateFromSplash(this)
        // Finishing keeps the splash out of the back stack.
        finish()
    }

    private fun releasePlayer() {
        player?.let {
            playbackPosition = it.S()
            windowIndex = it.P()
            it.g(it.r())
            it.z(playerListener)
            it.Q0()
            player = null
        }
    }

    /** BaseActivity methods **/
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No playback controls are shown on the splash.
        player_view.useController = false
        // Built before the observers so a delivered video has a player to load into; with a null
        // player the load calls do nothing.
        initPlayer()

        viewModel = ViewModelProvider(this, viewModelFactory)[SplashViewModel::class.java]
        observeTyped(viewModel.videoLiveData, ::buildLocalVideo)
        observeTyped(viewModel.splashLiveData, ::buildRemoteVideo)
        observeTyped(viewModel.navigationLiveData) { navigateAway() }
        observe(viewModel.failures, ::handleError)
        // Runs after every observer is registered so its result is not missed.
        viewModel.checkSplashVideoVisualized()
    }

    override fun onDestroy() {
        super.onDestroy()
        releasePlayer()
    }

    override fun onPause() {
        if (player?.u() == true) player?.g(false)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        player?.g(true)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Reapplied on every focus gain because the system can clear these flags while focus is
        // elsewhere.
        if (hasFocus) window.decorView.systemUiVisibility = systemUiFlags
    }
}
