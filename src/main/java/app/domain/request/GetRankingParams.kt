package app.domain.request

/**
 * The ranking to load: the migo, the attempt and the ranking id, in the order the ranking screen
 * passes them.
 */
data class GetRankingParams(
    val migoId: String,
    val attemptId: String,
    val rankingId: String
)
