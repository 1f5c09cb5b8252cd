/*
 * Each constant's SerializedName equals its own name, so Gson reads and writes exactly these
 * strings; other JSON text matches no constant.
 */
package app.domain.model

import com.google.gson.annotations.SerializedName

enum class VideoType {

    @SerializedName("VIDEO_MP4")
    VIDEO_MP4,

    @SerializedName("VIDEO_M3U8")
    VIDEO_M3U8,

    @SerializedName("VIDEO_LOCAL")
    VIDEO_LOCAL,

    @SerializedName("VIDEO_REPLAY")
    VIDEO_REPLAY,

    @SerializedName("VIDEO_WITH_AUDIO_TRACK")
    VIDEO_WITH_AUDIO_TRACK,

    @SerializedName("VIDEO_WITH_EXTERNAL_SUBTITLE")
    VIDEO_WITH_EXTERNAL_SUBTITLE
}
