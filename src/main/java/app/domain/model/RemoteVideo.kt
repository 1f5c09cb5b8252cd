/*
 * Gson reads the JSON key splash_url into url, plus a VideoType.
 */
package app.domain.model

import com.google.gson.annotations.SerializedName

data class RemoteVideo(
    @SerializedName("type")
    val type: VideoType,
    @SerializedName("splash_url")
    val url: String
) : VideoSource()
