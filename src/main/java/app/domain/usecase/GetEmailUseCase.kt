package app.domain.usecase

import app.data.repository.UserRepository
import javax.inject.Inject

class GetEmailUseCase @Inject constructor(
    private val repository: UserRepository
) {
    /**
     * Synchronous; returns repository.getEmail() unchanged, which may be null.
     */
    fun execute(): String? {
        return repository.getEmail()
    }
}
