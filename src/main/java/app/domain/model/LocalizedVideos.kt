package app.domain.model

import com.google.gson.annotations.SerializedName

/**
 * The bundled "videos" asset: one splash video per language code, and the language whose video
 * is shown when the device's language has none.
 */
data class LocalizedVideos(
    @SerializedName("videos")
    val videos: Map<String, LocalVideo>,
    @SerializedName("default_language")
    val defaultLanguage: String
)
