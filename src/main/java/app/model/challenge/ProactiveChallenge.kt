/*
 * Proactive challenge with id, title and Emphasis status. All three are vars, so an instance can
 * be updated without copying.
 */
package app.model.challenge

import app.domain.result.Emphasis
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ProactiveChallenge(
    @SerializedName("id")
    var id: String,

    @SerializedName("title")
    var title: String,

    @SerializedName("status")
    var status: Emphasis
) : Serializable
