package app.domain.usecase

import app.data.repository.MigoRepository
import javax.inject.Inject

/**
 * Only holds the injected MigoRepository; it declares no execute method.
 */
class RetryGameUseCase @Inject constructor(
    private val repository: MigoRepository
)
