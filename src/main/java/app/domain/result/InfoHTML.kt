/*
 * Title and description text pair; the title may be null, the description is declared non-null.
 */
package app.domain.result

import com.google.gson.annotations.SerializedName

data class InfoHTML(
    @SerializedName("title")
    val title: String?,

    @SerializedName("description")
    val description: String
)
