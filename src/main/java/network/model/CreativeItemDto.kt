package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One response option of a creative as the server sends it. The action, its target and data, the
 * parent and the short label may be absent (the mapper keeps a missing action null and turns a
 * missing label into an empty one).
 */
@Serializable
@SerialName("com.raltetia.network.model.CreativeItemDto")
data class CreativeItemDto(
    val response: String,
    val action: NetworkAction? = null,
    val actionTarget: String? = null,
    val actionData: String? = null,
    val signalType: NetworkSignalType,
    val instanceGuid: String,
    val parentGuid: String? = null,
    val shortLabel: String? = null,
    val isPositive: Boolean,
    val url: String? = null,
    val ignoreBranch: Boolean = false,
)
