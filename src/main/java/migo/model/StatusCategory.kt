/*
 * A three-level status scale of LOW, MEDIUM or HIGH, parsed by Gson from JSON.
 */
package migo.model

import com.google.gson.annotations.SerializedName

enum class StatusCategory {
    @SerializedName("LOW")
    LOW,

    @SerializedName("MEDIUM")
    MEDIUM,

    @SerializedName("HIGH")
    HIGH
}
