package es.prinevan.games.migo.presentation.game.usecase

/**
 * Suspending, so load can only be called from a coroutine or suspend function.
 */
interface LoadUseCase {
    suspend fun load()
}
