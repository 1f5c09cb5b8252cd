/*
 * Start and end color as plain ints, read from JSON keys of the same names.
 */
package app.domain.result

import com.google.gson.annotations.SerializedName

data class GradientColor(
    @SerializedName("startColor")
    val startColor: Int,

    @SerializedName("endColor")
    val endColor: Int
)
