/*
 * Final result of an attempt: its outcome, a video URL, total points and optional indicators,
 * carried in Migo's gameOver field.
 */
package migo.result

import com.google.gson.annotations.SerializedName
import migo.model.Indicator

data class GameOver(
    @SerializedName("type") val type: GameOverOutcome,
    @SerializedName("videoUrl") val videoUrl: String,
    @SerializedName("totalPoints") val totalPoints: Int,
    @SerializedName("indicators") val indicators: List<Indicator>?,
)
