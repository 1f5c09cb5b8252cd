/*
 * Horizontal text alignment values LEFT, CENTER and RIGHT, deserialized by Gson.
 */
package migo.style

import com.google.gson.annotations.SerializedName

enum class TextAlignment {
    @SerializedName("LEFT")
    LEFT,
    
    @SerializedName("CENTER")
    CENTER,
    
    @SerializedName("RIGHT")
    RIGHT
}
