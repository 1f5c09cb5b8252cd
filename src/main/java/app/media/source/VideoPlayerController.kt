/*
 * Singleton wrapper around one ExoPlayer instance that plays remote video in a PlayerView and
 * reports state through two single-shot events. initialize builds the player and must come before
 * loadRemoteVideo, pause, resume or reattachView, which do nothing while no player exists. release
 * saves the window and position and then drops the player, and the next initialize rebuilds it and
 * seeks back there. A listener on the player turns playback states into playWhenReadyEvents and
 * errorEvents, and handles the end of a video according to repeatMode.
 */
package app.media.source

import android.content.Context
import android.media.MediaCodec
import android.view.SurfaceView
import app.core.error.ExoplayerFailure
import app.core.error.PlayerFailure
import app.domain.model.LoopMode
import app.domain.model.RemoteVideo
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.analytics.AnalyticsCollector
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.util.Clock
import es.prinevan.games.migo.core.platform.SingleLiveEvent
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class VideoPlayerController @Inject constructor() {
    private var player: SimpleExoPlayer? = null
    /**
     * Saved by release and used by initialize to seek back. It is also where a non-looping video
     * jumps when it ends, which is position 0 in window 0 until a release has stored other values.
     */
    private var position = 0L
    private var currentWindow = 0
    /**
     * Set when a non-looping video ends and cleared on buffering or idle. While it is set, resume
     * leaves playback paused.
     */
    private var ended = false
    private var playWhenReady = true
    val playWhenReadyEvents = SingleLiveEvent<Boolean>()
    val errorEvents = SingleLiveEvent<ExoplayerFailure>()
    /**
     * Read each time a video ends, so a change takes effect at the next ending.
     */
    var repeatMode = LoopMode.VIDEO_NO_LOOP

    fun loadRemoteVideo(context: Context?, remoteVideo: RemoteVideo) {
        val mediaSource = createRemoteSource(context!!, remoteVideo)
        // With resetPosition true and resetState false, playback starts from the beginning of the
        // new source. Nothing is loaded if initialize has not yet built a player.
        player?.prepare(mediaSource, true, false)
        setPlayWhenReady(true)
    }

    fun initialize(context: Context?, playerView: PlayerView?) {
        if (context == null) return
        // Builds a player only when none exists. An existing player keeps its current view, so
        // reattachView is needed to move it to another.
        if (player == null) {
            player = SimpleExoPlayer.Builder(
                /* context = */ context,
                /* renderersFactory = */ DefaultRenderersFactory(context),
                /* trackSelector = */ DefaultTrackSelector(context, AdaptiveTrackSelection.Factory()),
                /* mediaSourceFactory = */ DefaultMediaSourceFactory(context),
                /* loadControl = */ DefaultLoadControl(),
                /* bandwidthMeter = */ DefaultBandwidthMeter.getSingletonInstance(context),
                /* analyticsCollector = */ AnalyticsCollector(Clock.DEFAULT)).build().apply {
                clearVideoSurface()
                setVideoSurfaceView(null)
                // The cast throws unless playerView is non-null and its videoSurfaceView is a
                // SurfaceView.
                setVideoSurfaceView(playerView?.videoSurfaceView as SurfaceView)
                setPlayWhenReady(this@VideoPlayerController.playWhenReady)
                seekTo(currentWindow, position)
                playerView?.player = this
                addListener(object : Player.Listener {
                    override fun onPlayerStateChanged(isReady: Boolean, playbackState: Int) {
                        when (playbackState) {
                            Player.STATE_BUFFERING -> {
                                ended = false
                            }
                            Player.STATE_READY -> {
                                playWhenReadyEvents.value = false
                            }
                            Player.STATE_ENDED -> {
                                when (this@VideoPlayerController.repeatMode) {
                                    LoopMode.VIDEO_NO_LOOP -> {
                                        player?.seekTo(currentWindow, position)
                                        player?.playWhenReady = false
                                        ended = true
                                        // In both the no-loop and the callback-loop cases,
                                        // errorEvents receives null rather than a failure when the
                                        // video ends.
                                        errorEvents.value = null
                                    }
                                    LoopMode.VIDEO_LOOP -> {
                                        // Restarts the current window at 0, and because
                                        // playWhenReady stays set, playback continues.
                                        player?.seekTo(currentWindow, 0)
                                    }
                                    LoopMode.VIDEO_CALLBACK_LOOP -> {
                                        player?.seekTo(currentWindow, 0)
                                        errorEvents.value = null
                                    }
                                }
                            }
                            Player.STATE_IDLE -> {
                                ended = false
                            }
                            else -> {
                                playWhenReadyEvents.value = false
                            }
                        }
                    }

                    override fun onPlayerError(error: ExoPlaybackException) {
                        // The cause's exact class is compared, so only these two classes count as
                        // codec failures. Any other cause, or no cause, becomes a source failure.
                        val failureName = when (error.cause?.javaClass) {
                            MediaCodecRenderer.DecoderInitializationException::class.java -> PlayerFailure.Codec
                            MediaCodec.CodecException::class.java -> PlayerFailure.Codec
                            else -> PlayerFailure.Source
                        }
                        errorEvents.value = ExoplayerFailure(failureName, error)
                        playWhenReadyEvents.value = false
                    }
                })
            }
        }
    }

    fun pause() {
        // isPlaying is false while buffering, so a call made then leaves playWhenReady unchanged.
        if (player?.isPlaying == true) player?.playWhenReady = false
    }

    fun resume() {
        if (player != null && !ended) player?.playWhenReady = true
    }

    fun setPlayWhenReady(isPlay: Boolean?) {
        player?.playWhenReady = isPlay!!
    }

    /**
     * Stores where playback was so the next initialize resumes there, then frees the player and
     * clears the reference so initialize builds a new one.
     */
    fun release() {
        player?.also {
            position = it.currentPosition
            currentWindow = it.currentWindowIndex
            it.playWhenReady = it.playWhenReady
            it.release()
            player = null
        }
    }

    fun reattachView(playerView: PlayerView?) {
        player?.run {
            clearVideoSurface()
            setVideoSurfaceView(null)
            setVideoSurfaceView(playerView?.videoSurfaceView as SurfaceView)
        }
        // Runs even when no player exists, and in that case sets the view's player to null.
        playerView?.player = player
    }
}
