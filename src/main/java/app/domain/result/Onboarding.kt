/*
 * One onboarding entry holding an id, title, description and image URL, all declared non-null.
 * Being Serializable, it can also go through Java serialization.
 */
package app.domain.result

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Onboarding(
    @SerializedName("id")
    val id: String,

    @SerializedName("title")
    val title: String,

    @SerializedName("description")
    val description: String,

    @SerializedName("imageUrl")
    val imageUrl: String
) : Serializable
