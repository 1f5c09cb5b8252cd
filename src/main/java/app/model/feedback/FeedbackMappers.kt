/*
 * Converts challenge responses and game-over results into FeedBackScore, copying indicators into a
 * list or keeping them null.
 */
package app.model.feedback

import app.domain.result.Emphasis
import app.model.challenge.ChallengeResponse
import migo.result.GameOver
import migo.result.GameOverOutcome

fun ChallengeResponse.toFeedbackScoreFromDetails() =
    FeedBackScore(title, status, points, indicators?.toList())

fun GameOver.toFeedbackScoreFromResult() =
    FeedBackScore(type.name, type.toFeedbackStatus(), totalPoints, indicators?.toList())

fun GameOverOutcome.toFeedbackStatus() = when (this) {
    GameOverOutcome.SUCCESS -> Emphasis.HIGH
    GameOverOutcome.FAILURE -> Emphasis.LOW
}
