package app.domain.request

/**
 * Identifies one answer to a challenge: the challenge, the migo it belongs to and the chosen option.
 */
data class ChallengeAnswerDto(
    val challengeId: String,
    val migoId: String,
    val optionId: String
)
