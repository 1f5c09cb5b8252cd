package app.domain.usecase

import app.core.contract.Fetcher
import app.core.error.PlayerFailure
import app.data.repository.InfoHTMLRepository
import app.domain.result.InfoHTML
import es.prinevan.games.migo.core.platform.Either
import javax.inject.Inject

class FetchItemUseCase @Inject constructor(
    private val repository: InfoHTMLRepository
) : Fetcher<InfoHTML, String> {
    /**
     * Implements Fetcher<InfoHTML, String> so callers can hold it by that interface; delegates to
     * getPrivacy.
     */
    override suspend fun invoke(
        params: String?,
        onResult: (Either<PlayerFailure, InfoHTML>) -> Unit
    ) = this.repository.getPrivacy(params, onResult)
}
