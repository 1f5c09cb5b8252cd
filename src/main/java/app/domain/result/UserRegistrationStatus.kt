/*
 * Whether the user already exists, plus a provider name that may be null.
 */
package app.domain.result

import com.google.gson.annotations.SerializedName

data class UserRegistrationStatus(
    @SerializedName("providerName")
    val providerName: String?,
    @SerializedName("userExists")
    val userExists: Boolean
)
