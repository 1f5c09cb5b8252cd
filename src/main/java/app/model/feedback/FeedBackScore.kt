/*
 * Serializable score summary: a title, an emphasis level, points and an optional indicator list.
 */
package app.model.feedback

import app.domain.result.Emphasis
import java.io.Serializable
import migo.model.Indicator

data class FeedBackScore(
    val title: String,
    val status: Emphasis,
    val points: Int,
    val indicators: List<Indicator>?
): Serializable
