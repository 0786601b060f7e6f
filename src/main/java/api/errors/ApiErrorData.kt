/*
 * Serializable wrapper holding an optional ApiErrorV4 under the data key.
 */
package api.errors

import kotlinx.serialization.Serializable

@Serializable
class ApiErrorData(
    val data: ApiErrorV4? = null,
)
