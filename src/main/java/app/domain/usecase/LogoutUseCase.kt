package app.domain.usecase

import app.data.repository.RemoteApi
import javax.inject.Inject

/**
 * Only holds the injected RemoteApi; it declares no execute method.
 */
class LogoutUseCase @Inject constructor(
    private val repository: RemoteApi
)
