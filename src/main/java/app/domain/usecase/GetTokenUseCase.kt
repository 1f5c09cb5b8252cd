package app.domain.usecase

import app.data.repository.PlatformApi
import javax.inject.Inject

class GetTokenUseCase @Inject constructor(
    private val repository: PlatformApi
) {
    /**
     * Synchronous; returns repository.getSdkVersion() unchanged, which may be null.
     */
    fun token(): String? {
        return repository.getSdkVersion()
    }
}
