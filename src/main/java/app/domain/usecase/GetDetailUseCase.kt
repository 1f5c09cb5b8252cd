package app.domain.usecase

import app.core.contract.Fetcher
import app.core.error.PlayerFailure
import app.data.repository.InfoHTMLRepository
import app.domain.result.InfoHTML
import es.prinevan.games.migo.core.platform.Either
import javax.inject.Inject

class GetDetailUseCase @Inject constructor(
    private val repository: InfoHTMLRepository
) : Fetcher<InfoHTML, String> {

    /**
     * Fetcher implementation: params goes unchanged to getTerms, and the InfoHTML or failure
     * arrives through onResult.
     */
    override suspend fun invoke(params: String?, onResult: (Either<PlayerFailure, InfoHTML>) -> Unit) {
        return repository.getTerms(params, onResult)
    }
}
