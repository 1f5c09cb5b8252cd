package es.prinevan.games.migo.presentation.splash.player

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.q2.l
import com.google.android.exoplayer2.source.x0
import com.google.android.exoplayer2.u1

/**
 * Turns player callbacks into the two hooks the splash screen sets.
 */
class PlayerListener : u1.e_2 {

    //Properties
    var onPlaybackEnded: (() -> Unit)? = null
    var onLoadingChanged: ((Boolean) -> Unit)? = null

    override fun u(error: ExoPlaybackException) {
        // Reading the cause may throw IllegalStateException; either way the splash still ends.
        try {

            val cause = error.g()
            i.a.a.a("onPlayerError " + cause?.message)
            onPlaybackEnded?.invoke()
        } catch (e: IllegalStateException) {
            onPlaybackEnded?.invoke()
        }

    }

    override fun U(
        trackGroups: x0,
        trackSelections: l
    ) {
        i.a.a.a("onTrackChanged")
    }

    override fun g(playWhenReady: Boolean, playbackState: Int) {
        // 1 and 2 show the loading indicator, 3 hides it, and 4 or any other value ends the
        // splash.
        when (playbackState) {

            1 -> {
                i.a.a.a("ExoPlayerVideoHandler.STATE_IDLE     -playwhenReady $playWhenReady")
                onLoadingChanged?.invoke(true)
            }
            2 -> {
                i.a.a.a("ExoPlayerVideoHandler.STATE_BUFFERING     -playwhenReady $playWhenReady")
                onLoadingChanged?.invoke(true)
            }
            3 -> {
                i.a.a.a("ExoPlayerVideoHandler.STATE_READY     -playwhenReady $playWhenReady")
                onLoadingChanged?.invoke(false)
            }
            4 -> {
                i.a.a.a("ExoPlayerVideoHandler.STATE_ENDED     -playwhenReady $playWhenReady")
                onPlaybackEnded?.invoke()
            }
            else -> {
                i.a.a.a("UNKNOWN_STATE             -playwhenReady $playWhenReady")
                onPlaybackEnded?.invoke()
            }
        }
    }
}
