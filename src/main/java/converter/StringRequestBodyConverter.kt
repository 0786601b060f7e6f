package converter

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Converter

/**
 * Sends a String request body as it is, as plain text.
 */
class StringRequestBodyConverter : Converter<String, RequestBody> {
    override fun convert(value: String): RequestBody = value.toRequestBody("text/plain; charset=UTF-8".toMediaType())
}
