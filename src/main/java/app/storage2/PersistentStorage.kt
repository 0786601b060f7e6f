/*
 * Saves values as JSON files in the provider's context files directory and reads them back. store
 * wraps each value in an object with a "version" and a "data" key. read parses the file, checks
 * the version and decodes the "data" part. A missing file reads as null. A file that fails to
 * parse or decode is deleted, and the error is rethrown as a StorageException. remove deletes a
 * file if it exists.
 */
package app.storage2

import advertising.logDebug
import advertising.logError
import com.soldevex.core.domain.StorageException
import java.io.File
import java.io.FileNotFoundException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

private const val STORAGE_LOG_TAG = "PersistentStorage"

suspend fun <T : Any> StorageProvider.read(
    serializer: KSerializer<T>,
    fileName: String,
    version: Int,
): T? {
    val file = File(context.filesDir, fileName)
    return try {
        withContext(Dispatchers.IO) {
            file.bufferedReader().use { reader ->
                val root = json.decodeFromString(JsonElement.serializer(), reader.readText())
                // A version of -1 decodes the whole root as T with no wrapper or version check.
                if (version == -1) {
                    json.decodeFromJsonElement(serializer, root)
                } else {
                    val wrapper = root.jsonObject
                    val foundVersion = wrapper["version"]?.jsonPrimitive?.intOrNull
                    // A missing or non-integer version becomes null, which never equals an Int. So
                    // a file stored with version 2 and read with version 3 throws here, and a
                    // catch below deletes it.
                    if (foundVersion != version) throw StorageException("Storage error : invalid version")
                    // A wrapper without a "data" key returns null, the same result as a missing
                    // file.
                    wrapper["data"]?.let { json.decodeFromJsonElement(serializer, it) }
                }
            }
        }
    } catch (e: FileNotFoundException) {
        logDebug(STORAGE_LOG_TAG, "No cache file found: ${e.localizedMessage}")
        null
    } catch (e: SerializationException) {
        // The file is not readable, remove it
        withContext(Dispatchers.IO) { file.delete() }
        logError(STORAGE_LOG_TAG, "Unable to recover file, it has been deleted from the system: ${e.localizedMessage}")
        throw StorageException("Storage error : failed to deserialize file contents (${e.localizedMessage})")
    } catch (e: Throwable) {
        // Cancellation is rethrown unchanged, so the file is kept and cancellation still
        // propagates.
        if (e is CancellationException) throw e
        withContext(Dispatchers.IO) { file.delete() }
        logError(STORAGE_LOG_TAG, "Unable to recover file, unknown error: ${e.localizedMessage}")
        // The version StorageException passes through as it is, and any other error is wrapped in
        // a new one.
        throw e as? StorageException ?: StorageException("storage error : read failed (${e.localizedMessage})")
    }
}

suspend fun StorageProvider.remove(fileName: String) = withContext(Dispatchers.IO) {
    val file = File(context.filesDir, fileName)
    if (file.exists()) file.delete()
}

@Throws(StorageException::class)
suspend fun <T : Any> StorageProvider.store(value: T, serializer: KSerializer<T>, fileName: String, version: Int) {
    // Encoding runs outside the try, so a failure here is not turned into a StorageException.
    val element = json.encodeToJsonElement(serializer, value)
    val wrapper = JsonObject(
        mapOf(
            "version" to JsonPrimitive(version),
            "data" to element,
        ),
    )

    try {
        withContext(Dispatchers.IO) {
            val file = File(context.filesDir, fileName)
            // This creates any parent folders, so fileName may contain subdirectories.
            file.parentFile?.mkdirs()
            file.bufferedWriter().use { writer ->
                writer.write(json.encodeToString(JsonObject.serializer(), wrapper))
            }
        }
    } catch (e: Throwable) {
        // Cancellation propagates as it is, while any other write failure becomes a
        // StorageException.
        if (e is CancellationException) throw e
        logError(STORAGE_LOG_TAG, "Unable to store to file: ${e.localizedMessage}")
        throw StorageException("storage error : store failed")
    }
}
