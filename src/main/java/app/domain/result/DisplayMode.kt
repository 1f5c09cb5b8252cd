/*
 * Two display modes that Gson reads from the JSON strings POINTS and INDICATORS.
 */
package app.domain.result

import com.google.gson.annotations.SerializedName

enum class DisplayMode {

    @SerializedName("POINTS")
    POINTS,


    @SerializedName("INDICATORS")
    INDICATORS
}
