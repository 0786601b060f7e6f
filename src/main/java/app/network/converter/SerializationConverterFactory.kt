/*
 * Plugs kotlinx serialization into Retrofit. For each request or response type, it looks up a
 * serializer in the shared Json format's serializers module and returns a converter that uses it.
 * Both directions share one format, so its settings apply to bodies sent and received alike.
 */
package app.network.converter

import java.lang.reflect.Type
import kotlinx.serialization.serializer
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

internal class SerializationConverterFactory(
    private val contentType: MediaType,
    private val serializer: SerializationConfig.FormatHolder
) : Converter.Factory() {

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? {
        // The lookup throws if the module has no serializer for this type.
        val saver = serializer.format.serializersModule.serializer(type)
        return RequestBodyConverter(contentType, saver, serializer)
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        val loader = serializer.format.serializersModule.serializer(type)
        return ResponseBodyConverter(loader, serializer)
    }

}
