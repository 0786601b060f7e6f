/*
 * Holds checkout metadata decoded from JSON with kotlinx.serialization.
 */
package checkout.model2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Experiment values are kept as undecoded JsonElement trees, keyed by string.
 */
@Serializable
data class CheckoutMeta(
    @SerialName("total_multi_book_value")
    val totalMultiBookValue: MultiBookValue?,
    val experiments: Map<String, JsonElement>?,
)
