/*
 * Serializable ranking header; Gson maps the id, title and description keys, all non-null.
 */
package app.ranking.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Ranking(
    @SerializedName("id")
    val id: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String
) : Serializable
