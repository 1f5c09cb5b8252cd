package app.domain.usecase

import app.data.repository.UserRepository
import javax.inject.Inject

class SetEnabledUseCase @Inject constructor(
    private val repository: UserRepository
) {
    /**
     * Not suspending; the Boolean goes straight to setSamlUser, returning whatever it returns.
     */
    fun execute(params: Boolean) = this.repository.setSamlUser(params)
}
