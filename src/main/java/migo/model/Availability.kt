/*
 * Gson maps the JSON strings OPEN and RESTRICTED onto a Migo's availability.
 */
package migo.model

import com.google.gson.annotations.SerializedName

enum class Availability {
    @SerializedName("OPEN")
    OPEN,

    @SerializedName("RESTRICTED")
    RESTRICTED
}
