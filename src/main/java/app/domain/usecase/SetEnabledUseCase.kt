package app.domain.usecase

import app.data.repository.PlatformApi
import javax.inject.Inject

class SetEnabledUseCase @Inject constructor(
    private val repository: PlatformApi
) {
    /**
     * Not suspending; the Boolean goes straight to setMuted, returning whatever it returns.
     */
    fun execute(params: Boolean) = this.repository.setMuted(params)
}
