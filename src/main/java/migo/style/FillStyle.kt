/*
 * Fill kinds SOLID or GRADIENT, read by Gson from matching JSON strings.
 */
package migo.style

import com.google.gson.annotations.SerializedName

enum class FillStyle {
    @SerializedName("SOLID")
    SOLID,
    
    @SerializedName("GRADIENT")
    GRADIENT
}
