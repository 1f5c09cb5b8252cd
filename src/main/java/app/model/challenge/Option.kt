/*
 * One answer option of a challenge. Its status is a var, so its Emphasis can change in place after
 * parsing.
 */
package app.model.challenge

import app.domain.result.Emphasis
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Option(
    @SerializedName("id")
    val id: String,

    @SerializedName("title")
    val title: String,

    @SerializedName("status")
    var status: Emphasis
) : Serializable
