package es.prinevan.games.migo.presentation.splash.player

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import timber.log.Timber

/**
 * Turns player callbacks into the two hooks the splash screen sets.
 */
class PlayerListener : Player.EventListener {

    //Properties
    var onPlaybackEnded: (() -> Unit)? = null
    var onLoadingChanged: ((Boolean) -> Unit)? = null

    override fun onPlayerError(error: ExoPlaybackException) {
        // Reading the cause may throw IllegalStateException; either way the splash still ends.
        try {

            val cause = error.sourceException
            Timber.d("onPlayerError " + cause?.message)
            onPlaybackEnded?.invoke()
        } catch (e: IllegalStateException) {
            onPlaybackEnded?.invoke()
        }

    }

    override fun onTracksChanged(
        trackGroups: TrackGroupArray,
        trackSelections: TrackSelectionArray
    ) {
        Timber.d("onTrackChanged")
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // 1 and 2 show the loading indicator, 3 hides it, and 4 or any other value ends the
        // splash.
        when (playbackState) {

            1 -> {
                Timber.d("ExoPlayerVideoHandler.STATE_IDLE     -playwhenReady $playWhenReady")
                onLoadingChanged?.invoke(true)
            }
            2 -> {
                Timber.d("ExoPlayerVideoHandler.STATE_BUFFERING     -playwhenReady $playWhenReady")
                onLoadingChanged?.invoke(true)
            }
            3 -> {
                Timber.d("ExoPlayerVideoHandler.STATE_READY     -playwhenReady $playWhenReady")
                onLoadingChanged?.invoke(false)
            }
            4 -> {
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
