/*
 * Gson reads waitingVideoUrl and proactiveChallengeList by these keys. Java serialization also
 * needs ProactiveChallenge to be serializable.
 */
package app.domain.request

import app.model.challenge.ProactiveChallenge
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ProactiveChallengesDto(
    @SerializedName("waitingVideoUrl")
    var waitingVideoUrl: String,
    @SerializedName("proactiveChallengeList")
    var proactiveChallengeList: List<ProactiveChallenge>,
) : Serializable
