/*
 * Holds one parsed Migo attempt: its name and attempt id, a waiting URL, an optional challenge or
 * game-over result, rankings, status, points, availability and colors, all built by Gson from JSON
 * keys.
 */
package migo.model

import com.google.gson.annotations.SerializedName
import app.model.challenge.Challenge
import app.ranking.model.Ranking
import migo.result.GameOver

/**
 * Keys mix camelCase and snake_case, with snake_case used for the color fields. statusCategory
 * stays a raw String here, unlike the StatusCategory enum used in Indicator and MigoStatus.
 */
data class Migo(
    @SerializedName("name") val name: String,
    @SerializedName("attemptId") val attemptId: String,
    @SerializedName("waitingUrl") val waitingUrl: String?,
    @SerializedName("challenge") val challenge: Challenge?,
    @SerializedName("gameOver") val gameOver: GameOver?,
    @SerializedName("proactiveChallenges") val proactiveChallenges: Boolean,
    @SerializedName("rankings") val rankings: ArrayList<Ranking>?,
    @SerializedName("status") val status: MigoStatus,
    @SerializedName("points") val points: Int,
    @SerializedName("statusCategory") val category: String,
    @SerializedName("availability") val availability: Availability,
    @SerializedName("background_color") val backgroundColor: Int,
    @SerializedName("foreground_color") val foregroundColor: Int,
    @SerializedName("animation_color") val animationColor: Int,
)
