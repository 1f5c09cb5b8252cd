/*
 * Declares a suspending hook called when video playback finishes, with an optional failure.
 */
package es.prinevan.games.migo.presentation.game.usecase

import app.core.error.ExoplayerFailure

interface FinishVideoUseCase {
    suspend fun didFinishVideo(failure: ExoplayerFailure?)
}
