/*
 * Overall status of a Migo, with its category and an optional list of Indicator entries.
 */
package migo.model

import com.google.gson.annotations.SerializedName

/**
 * Migo holds this under the status key.
 */
data class MigoStatus(
    @SerializedName("title") val title: String?,
    @SerializedName("overallStatus") val overallStatus: Int,
    @SerializedName("statusCategory") val statusCategory: StatusCategory,
    @SerializedName("indicators") val indicators: List<Indicator>?,
)
