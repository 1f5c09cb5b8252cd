/*
 * Serializable title and message; the action button stays hidden unless requested.
 */
package app.model.feedback

import java.io.Serializable

data class FeedbackMessage(
    val title: String,
    val message: String,
    val actionButtonVisible: Boolean = false
): Serializable
