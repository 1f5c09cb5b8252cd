/*
 * One ranking row; Gson maps user_id, position, nickname and points, and Serializable lets it be
 * passed as a serialized object.
 */
package app.ranking.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RankingItem(
    @SerializedName("user_id")
    val user_id: String,
    @SerializedName("position")
    val position: Int,
    @SerializedName("nickname")
    val nickname: String,
    @SerializedName("points")
    val points: Int
) : Serializable
