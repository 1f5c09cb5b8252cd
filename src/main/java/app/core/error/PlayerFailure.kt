/*
 * Sealed failure hierarchy in which fixed singleton objects cover generic playback and network
 * cases. The open FeatureFailure base lets other files add stateless subtypes.
 */
package app.core.error

sealed class PlayerFailure {
    object Unknown: PlayerFailure()
    object ServerError: PlayerFailure()
    object Decoder: PlayerFailure()
    object Audio: PlayerFailure()
    object Timeout: PlayerFailure()
    object Source: PlayerFailure()
    object Codec: PlayerFailure()
    object Drm: PlayerFailure()
    object NetworkConnection: PlayerFailure()
    object Unexpected: PlayerFailure()

    abstract class FeatureFailure: PlayerFailure()
}
