/*
 * Pairs a token with a migoId; the two are compared by value.
 */
package app.domain.request

data class NotificationRequestDto(
    val token: String,
    val migoId: String
)
