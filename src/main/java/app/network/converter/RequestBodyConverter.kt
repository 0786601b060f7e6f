/*
 * Turns a value into an HTTP request body by encoding it to a string with the shared Json format
 * and the given serializer, tagged with the configured content type.
 */
package app.network.converter

import kotlinx.serialization.SerializationStrategy
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Converter

internal class RequestBodyConverter<T>(
    private val contentType: MediaType,
    private val saver: SerializationStrategy<T>,
    private val serializer: SerializationConfig.FormatHolder
) : Converter<T, RequestBody> {
    override fun convert(value: T): RequestBody {
        // Serialization errors from encodeToString pass straight to the caller.
        val content: String = serializer.format.encodeToString(saver, value)
        return content.toRequestBody(contentType)
    }
}
