package es.prinevan.games.migo.presentation.game.usecase

/**
 * Suspending, so didReceivedNotification can only be called from a coroutine or suspend function.
 */
interface NotificationUseCase {
    suspend fun didReceivedNotification()
}
