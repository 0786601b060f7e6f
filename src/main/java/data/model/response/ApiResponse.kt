/*
 * Serializable wrapper whose data payload is required and non-null under the JSON key "data".
 */
package data.model.response

import kotlinx.serialization.Serializable

@Serializable
class ApiResponse<D>(val data: D)
