/*
 * A challenge's title, main and waiting video URLs, and its options. Java serialization of it
 * needs each Option to be Serializable, which it is.
 */
package app.model.challenge

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Challenge(
    @SerializedName("id")
    val id: String,

    @SerializedName("title")
    val title: String,

    @SerializedName("videoUrl")
    val videoUrl: String,

    @SerializedName("waitingUrl")
    val waitingUrl: String,

    @SerializedName("optionList")
    val optionList: List<Option>
) : Serializable {
}
