package app.domain.usecase

import app.core.error.PlayerFailure
import app.data.repository.InfoHTMLRepository
import app.domain.result.InfoHTML
import es.prinevan.games.migo.core.platform.Either
import javax.inject.Inject

class FetchByKeyUseCase @Inject constructor(
    private val repository: InfoHTMLRepository
) {
    /**
     * key goes unchanged to repository.getHelp; the InfoHTML or failure arrives through
     * onResult.
     */
    suspend operator fun invoke(
        key: String,
        onResult: (Either<PlayerFailure, InfoHTML>) -> Unit) {
        return repository.getHelp(key, onResult)
    }
}
