package app.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * The `message` part of a file upload: the metadata the file message carries.
 */
@Serializable
data class MetadataDto(
    val metadata: JsonObject? = null,
)
