/*
 * Price payload read from JSON, where value may also arrive under the key "amount".
 */
package app.remote.price

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Serializable
class PriceModel(
    @JsonNames("amount")
    val value: Double,
    val pennies: Int,
    val currency: String?,
    val formatted: String?,
)
