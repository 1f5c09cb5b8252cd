package app.domain.usecase

import app.core.error.PlayerFailure
import app.data.repository.UserRepository
import com.google.firebase.crashlytics.FirebaseCrashlytics
import es.prinevan.games.migo.core.platform.Either
import javax.inject.Inject

class SaveUserInfoUseCase @Inject constructor(
    private val repository: UserRepository,
    private val crashlytics: FirebaseCrashlytics,
) {
    suspend fun execute(email: String, onResult: (Either<PlayerFailure, String>) -> Unit) {
        // The email is set before getUserId and getLanguage are called.
        this.repository.setEmail(email)
        this.repository.getUserId {
            // Failures are ignored; a successful value is handed to Crashlytics.
            it.fold(
                {},
                {
                    this.crashlytics.setUserId(it)
                }
            )
        }
        // Called whatever getUserId yields; only this call's outcome reaches onResult.
        this.repository.getLanguage(false, onResult)
    }
}
