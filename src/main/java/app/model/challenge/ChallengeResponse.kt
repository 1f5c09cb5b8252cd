/*
 * Result data for a challenge: an Emphasis per option and overall, a title, points, and optional
 * description, indicators and audio URL. It also holds a video URL and an optional waiting video
 * URL.
 */
package app.model.challenge

import app.domain.result.Emphasis
import migo.model.Indicator
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ChallengeResponse(
    @SerializedName("options")
    val options: HashMap<String, Emphasis>,

    @SerializedName("status")
    val status: Emphasis,

    @SerializedName("title")
    val title: String,

    @SerializedName("points")
    val points: Int,

    @SerializedName("description")
    val description: String?,

    @SerializedName("indicators")
    val indicators: List<Indicator>?,

    @SerializedName("audioUrl")
    val audioUrl: String?,

    @SerializedName("videoUrl")
    val videoUrl: String,

    @SerializedName("waitingVideoUrl")
    var waitingVideoUrl: String? = null
) : Serializable
