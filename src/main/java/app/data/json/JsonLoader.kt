/*
 * Declares loading named JSON into a given class, reporting Either via callback.
 */
package app.data.json

import app.core.error.PlayerFailure
import es.prinevan.games.migo.core.platform.Either

interface JsonLoader {
    fun <T> loadJson(
        clazz: Class<T>,
        jsonName: String,
        onResult: (result: Either<PlayerFailure, T>) -> Unit
    )
}
