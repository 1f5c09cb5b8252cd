/*
 * Descriptive metadata for a Migo, read from JSON: a title, image and video URLs, a description, a
 * publisher, languages and tags.
 */
package migo.model

import com.google.gson.annotations.SerializedName

/**
 * Each JSON key matches its property name.
 */
data class MigoInfo(
    @SerializedName("title") val title: String,
    @SerializedName("imageUrl") val imageUrl: String,
    @SerializedName("description") val description: String,
    @SerializedName("videoUrl") val videoUrl: String,
    @SerializedName("languages") val languages: List<String>,
    @SerializedName("publisher") val publisher: String,
    @SerializedName("tags") val tags: List<String>,
)
