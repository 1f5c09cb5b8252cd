/*
 * Gson maps the JSON keys type, video, audio and subtitle; audio and subtitle default to null.
 */
package app.domain.model

import com.google.gson.annotations.SerializedName

data class LocalVideo(
    @SerializedName("type")
    var type: VideoType,
    @SerializedName("video")
    var video: String,
    @SerializedName("audio")
    var audio: String? = null,
    @SerializedName("subtitle")
    var subtitle: String? = null
) : VideoSource()
