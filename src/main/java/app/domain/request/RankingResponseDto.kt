/*
 * Holds totalPlayers and a mutable ArrayList of RankingItem entries.
 */
package app.domain.request

import app.ranking.model.RankingItem

data class RankingResponseDto(
    val totalPlayers: Int,
    val items: ArrayList<RankingItem>
)
