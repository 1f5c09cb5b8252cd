/*
 * Reads a JSON file from the app's assets and parses it with Gson into the requested class.
 * readAsset yields the file's text or null, and loadJson maps that to Right with the parsed object
 * or to Left.
 */
package app.data.json.asset

import android.content.Context
import app.core.error.PlayerFailure
import app.data.json.JsonLoader
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import es.prinevan.games.migo.core.platform.Either
import java.io.IOException
import java.nio.charset.Charset

class AssetJsonLoader(
    private val context: Context
) : JsonLoader {
    /**
     * Date fields of the parsed classes are read with this one pattern.
     */
    private val gson = GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss").create()

    private fun readAsset(jsonName: String) : String?
        = try{
            // The .json suffix is appended here, so callers pass the bare name.
            context.assets.open("$jsonName.json").let { inputStream ->
                ByteArray(inputStream.available()).let { buffer ->
                    inputStream.read(buffer)
                    inputStream.close()
                    // Decodes as UTF-8 whatever the platform default charset is.
                    String(buffer, Charset.forName("UTF-8"))
                }
            }
        } catch(ioE: IOException) { null }


    override fun <T> loadJson(
        clazz: Class<T>,
        jsonName: String,
        onResult: (result: Either<PlayerFailure, T>) -> Unit
    ) {
        // A missing, unreadable or unparsable asset becomes Left(PlayerFailure.Unknown). onResult is called
        // synchronously on the caller's thread before loadJson returns.
        readAsset(jsonName = jsonName)
            .let { json ->
                json?.let { result ->
                    try { Either.Right(gson.fromJson(result, clazz)) } catch (e: JsonParseException) { null }
                } ?: Either.Left(PlayerFailure.Unknown)
            }
            .also { result -> onResult(result) }
    }
}
