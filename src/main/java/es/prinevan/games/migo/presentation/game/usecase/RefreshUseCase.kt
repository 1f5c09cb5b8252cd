package es.prinevan.games.migo.presentation.game.usecase

/**
 * Suspending, so callers must invoke refresh from a coroutine or another suspend function.
 */
interface RefreshUseCase {
    suspend fun refresh()
}
