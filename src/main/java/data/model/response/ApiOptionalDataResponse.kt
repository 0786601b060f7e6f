/*
 * Serializable wrapper whose data payload may be absent; a missing "data" key decodes as null.
 */
package data.model.response

import kotlinx.serialization.Serializable

@Serializable
class ApiOptionalDataResponse<D>(val data: D? = null)
