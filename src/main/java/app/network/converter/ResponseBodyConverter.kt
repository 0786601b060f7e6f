/*
 * Decodes an HTTP response body into a value by reading the whole body as a string and parsing it
 * with the shared Json format.
 */
package app.network.converter

import kotlinx.serialization.DeserializationStrategy
import okhttp3.ResponseBody
import retrofit2.Converter

internal class ResponseBodyConverter<T>(
    private val loader: DeserializationStrategy<T>,
    private val serializer: SerializationConfig.FormatHolder
) : Converter<ResponseBody, T> {
    override fun convert(value: ResponseBody): T {
        return serializer.format.decodeFromString(loader, value.string())
    }
}
