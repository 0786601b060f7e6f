package dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Body of GET /embeddable/brands.json: the brands of one channel.
 */
@Serializable
data class BrandsResponseDto(
    @SerialName("brands")
    val brands: List<BrandDto> = emptyList(),
)

/**
 * One brand: its help-centre url and subdomain, and the custom host it is mapped to, if any.
 */
@Serializable
data class BrandDto(
    @SerialName("brand_url")
    val brandUrl: String? = null,
    @SerialName("subdomain")
    val subdomain: String = "",
    @SerialName("host_mapping")
    val hostMapping: String? = null,
    @SerialName("has_help_center")
    val hasHelpCenter: Boolean = false,
)
