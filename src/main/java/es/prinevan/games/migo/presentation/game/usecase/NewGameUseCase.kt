package es.prinevan.games.migo.presentation.game.usecase

/**
 * Suspending, so callers must invoke startNewGame from a coroutine or another suspend function.
 */
interface NewGameUseCase {
    suspend fun startNewGame()
}
