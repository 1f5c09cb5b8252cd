/*
 * Serializable pairing of a title, a status category and a point count.
 */
package app.model.feedback

import java.io.Serializable
import migo.model.StatusCategory

class StatusCategoryItem(
    val title: String,
    val statusCategoryType: StatusCategory,
    val points: Int
) : Serializable
