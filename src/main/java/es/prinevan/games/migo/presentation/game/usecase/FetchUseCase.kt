package es.prinevan.games.migo.presentation.game.usecase

/**
 * Suspending, so fetch can only be called from a coroutine or suspend function.
 */
interface FetchUseCase {
    suspend fun fetch()
}
