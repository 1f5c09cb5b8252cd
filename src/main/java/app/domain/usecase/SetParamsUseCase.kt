/*
 * Forwards a string unchanged to UserRepository.setLanguage, synchronously, with no checks and no
 * result callback.
 */
package app.domain.usecase

import app.data.repository.UserRepository
import javax.inject.Inject

class SetParamsUseCase @Inject constructor(
    private val repository: UserRepository
) {
    fun execute(params: String) = this.repository.setLanguage(params)
}
