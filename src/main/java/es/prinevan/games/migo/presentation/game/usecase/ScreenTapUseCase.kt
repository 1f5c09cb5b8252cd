package es.prinevan.games.migo.presentation.game.usecase

/**
 * Suspending, so didUserTapScreen can only be called from a coroutine or suspend function.
 */
interface ScreenTapUseCase {
    suspend fun didUserTapScreen()
}
