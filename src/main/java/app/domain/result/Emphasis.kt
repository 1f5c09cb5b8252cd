/*
 * Six emphasis levels, each read by Gson from the same uppercase string; challenge options and
 * statuses use them.
 */
package app.domain.result

import com.google.gson.annotations.SerializedName

enum class Emphasis {
    @SerializedName("LOW")
    LOW,

    @SerializedName("MEDIUM")
    MEDIUM,

    @SerializedName("HIGH")
    HIGH,

    @SerializedName("BORDER")
    BORDER,

    @SerializedName("NORMAL")
    NORMAL,

    @SerializedName("TRANSPARENT")
    TRANSPARENT
}
