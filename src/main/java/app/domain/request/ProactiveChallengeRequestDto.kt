/*
 * Pairs id with migoId as non-null strings; instances are equal when both match.
 */
package app.domain.request

data class ProactiveChallengeRequestDto(
    val id: String,
    val migoId: String
)
