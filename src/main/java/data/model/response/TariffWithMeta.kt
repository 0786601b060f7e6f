/*
 * Pairs a list of integer tariff values with tariff metadata that may be null, decoded from JSON.
 */
package data.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TariffWithMeta(
    @SerialName("tariff_list")
    val tariffList: List<Int>,
    @SerialName("tariff_meta")
    val tariffMeta: TariffMeta?
)
