/*
 * One indicator parsed from JSON: a title, a total, an optional delta, a status category and a
 * display mode.
 */
package migo.model

import com.google.gson.annotations.SerializedName
import app.domain.result.DisplayMode
import java.io.Serializable

/**
 * The JSON key statusCategory fills the category property.
 */
data class Indicator(
    @SerializedName("title") val title: String,
    @SerializedName("totalValue") val totalValue: Int,
    @SerializedName("deltaValue") val deltaValue: Int?,
    @SerializedName("statusCategory") val category: StatusCategory,
    @SerializedName("type") val type: DisplayMode,
): Serializable
