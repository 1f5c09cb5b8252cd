/*
 * Turns ExoPlayer events into two callbacks that the owner sets: onLoadingChanged drives the
 * loading indicator, and onPlaybackEnded signals that playback is over. Errors, the ended state
 * and unrecognised states all map to onPlaybackEnded. Either callback left null is skipped.
 */
package es.prinevan.games.migo.presentation.splash.player

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import timber.log.Timber

class PlayerListener : Player.EventListener {

    //Properties
    var onPlaybackEnded: (() -> Unit)? = null
    var onLoadingChanged: ((Boolean) -> Unit)? = null

    /**
     * sourceException throws IllegalStateException when the error is not a source error; in both
     * branches onPlaybackEnded is invoked exactly once.
     */
    override fun onPlayerError(error: ExoPlaybackException) {
        try {

            val cause = error.sourceException
            Timber.d("onPlayerError " + cause?.message)
            onPlaybackEnded?.invoke()
        } catch (e: IllegalStateException) {
            onPlaybackEnded?.invoke()
        }

    }

    /**
     * Only logged; a track change has no effect on either callback.
     */
    override fun onTracksChanged(
        trackGroups: TrackGroupArray,
        trackSelections: TrackSelectionArray
    ) {
        Timber.d("onTrackChanged")
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // Idle and buffering show the loading indicator, ready hides it, and ended or any other
        // state ends the splash.
        when (playbackState) {

            Player.STATE_IDLE -> {
                Timber.d("ExoPlayerVideoHandler.STATE_IDLE     -playwhenReady $playWhenReady")
                onLoadingChanged?.invoke(true)
            }
            Player.STATE_BUFFERING -> {
                Timber.d("ExoPlayerVideoHandler.STATE_BUFFERING     -playwhenReady $playWhenReady")
                onLoadingChanged?.invoke(true)
            }
            Player.STATE_READY -> {
                Timber.d("ExoPlayerVideoHandler.STATE_READY     -playwhenReady $playWhenReady")
                onLoadingChanged?.invoke(false)
            }
            Player.STATE_ENDED -> {
                Timber.d("ExoPlayerVideoHandler.STATE_ENDED     -playwhenReady $playWhenReady")
                onPlaybackEnded?.invoke()
            }
            else -> {
                Timber.d("UNKNOWN_STATE             -playwhenReady $playWhenReady")
                onPlaybackEnded?.invoke()
            }
        }
    }
}
