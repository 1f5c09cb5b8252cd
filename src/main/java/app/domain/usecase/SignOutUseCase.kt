package app.domain.usecase

import app.data.repository.NotificationRepository
import app.data.repository.UserRepository
import app.core.error.PlayerFailure
import com.google.firebase.iid.FirebaseInstanceId
import es.prinevan.games.migo.core.platform.Either
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SignOutUseCase @Inject constructor(
    private val repositoryUser: UserRepository,
    private val repositoryNotification: NotificationRepository,
    private val defaultDispatcher: CoroutineDispatcher
) {
    /**
     * Own Job: launched work is not cancelled with the caller and outlives signOut.
     */
    val scope = CoroutineScope(Job() + defaultDispatcher)

    suspend fun signOut(
        initOnly: Boolean = false,
        email: String? = null,
        onResult: (Either<PlayerFailure, Unit>) -> Unit
    ) {
        // Null or empty email skips token registration and logs out directly.
        if (email.isNullOrEmpty()) {
            handleLogoutApp(initOnly, onResult)
            return
        }

        // Pass the current push token to the notification repository, then log out
        FirebaseInstanceId
            .getInstance()
            .instanceId
            .addOnCompleteListener { task ->
                // On task failure or missing token there is nothing to register: log out directly.
                val token = if (task.isSuccessful) task.result?.token else null
                if (token == null) {
                    scope.launch { handleLogoutApp(initOnly, onResult) }
                    return@addOnCompleteListener
                }

                // The listener is not a coroutine, so the suspending unsubscribe call is launched in
                // scope.
                scope.launch {
                    repositoryNotification.unsubscribe(migoId = email, deviceToken = token) {
                        // Logout follows unsubscribe whatever unsubscribe reports.
                        scope.launch {
                            handleLogoutApp(initOnly, onResult)
                        }
                    }
                }
            }
    }

    private suspend fun handleLogoutApp(
        initOnly: Boolean,
        onResult: (Either<PlayerFailure, Unit>) -> Unit
    ) {

        if (initOnly) {
            repositoryUser.signOutLocally(onResult)
        } else {
            // On a failed logout the user repository is initialised instead
            repositoryUser.logout { response ->
                response.fold(
                    fnL = { repositoryUser.signOutLocally(onResult) },
                    fnR = { onResult.invoke(Either.Right(it)) }
                )
            }
        }

        // deleteInstanceId blocks, so it runs on defaultDispatcher, after either branch.
        withContext(defaultDispatcher) {
            FirebaseInstanceId.getInstance().deleteInstanceId()
        }
    }
}
