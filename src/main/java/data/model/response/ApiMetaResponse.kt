/*
 * Generic serializable envelope pairing a data payload with optional metadata, which decoding also
 * accepts under the JSON key "meta".
 */
package data.model.response

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * The opt-in is needed because JsonNames is experimental.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
open class ApiMetaResponse<D, M>(
    val data: D,

    @JsonNames("meta")
    val metadata: M?,
)
