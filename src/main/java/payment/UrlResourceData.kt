package payment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Defines data related to a type of URL
 */

@Serializable
@SerialName("com.soldevex.data.model.domain.soldevex.UrlResourceData")
data class UrlResourceData(
    @SerialName("resolved_url") val resolvedUrl: String?,
    @SerialName("resource_type") val resourceType: UrlResourceType?,
    @SerialName("resource_id") val resourceId: String?,
    @SerialName("resource_metadata") val resourceMetadata: List<Map<String, String>>?,
)
