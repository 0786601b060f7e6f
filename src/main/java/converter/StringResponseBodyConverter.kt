package converter

import okhttp3.ResponseBody
import retrofit2.Converter

/**
 * Reads a response body whole, as a String.
 */
class StringResponseBodyConverter : Converter<ResponseBody, String> {
    override fun convert(value: ResponseBody): String = value.use { it.string() }
}
