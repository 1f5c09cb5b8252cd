/*
 * Declares fetches of terms, help and privacy content as InfoHTML, each reported via onResult;
 * only getHelp requires a non-null migoId.
 */
package app.data.repository

import app.core.error.PlayerFailure
import app.domain.result.InfoHTML
import es.prinevan.games.migo.core.platform.Either

interface InfoHTMLRepository {
    suspend fun getTerms(migoId: String?, onResult: (Either<PlayerFailure, InfoHTML>) -> Unit)
    suspend fun getHelp(migoId: String, onResult: (Either<PlayerFailure, InfoHTML>) -> Unit)
    suspend fun getPrivacy(migoId: String?, onResult: (Either<PlayerFailure, InfoHTML>) -> Unit)
}
