/*
 * Pairs the mapped PlayerFailure category with the raw ExoPlayer playback exception.
 */
package app.core.error

import com.google.android.exoplayer2.ExoPlaybackException

data class ExoplayerFailure (
    val failure: PlayerFailure,
    val error: ExoPlaybackException
)
