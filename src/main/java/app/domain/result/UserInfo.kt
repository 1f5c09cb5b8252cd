/*
 * User id and language string, read from JSON keys of the same names.
 */
package app.domain.result

import com.google.gson.annotations.SerializedName

data class UserInfo(
    @SerializedName("id")
    val id: String,
    @SerializedName("language")
    val language: String
)
