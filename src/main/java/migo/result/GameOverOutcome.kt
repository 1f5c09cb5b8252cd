/*
 * Whether a finished attempt ended in SUCCESS or FAILURE, as named in JSON.
 */
package migo.result

import com.google.gson.annotations.SerializedName

enum class GameOverOutcome {
    @SerializedName("SUCCESS")
    SUCCESS,
    
    @SerializedName("FAILURE")
    FAILURE
}
