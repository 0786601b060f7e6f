/*
 * Holds an error code, message and optional meta map.
 */
package api.errors

import app.network.apierror.ApiErrorV5Serializer
import kotlinx.serialization.Serializable

@Serializable(with = ApiErrorV5Serializer::class)
data class ApiErrorV5(
    val error: Int,
    val message: String,
    val meta: Map<String, String?>?
) {
    /**
     * Empty, so companion extensions can be declared.
     */
    companion object;
}
