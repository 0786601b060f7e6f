/*
 * Models one payment period offered at checkout: a month count with a per-month price, a savings
 * amount and an optional total price, each given as a money amount. Every class here works with
 * both kotlinx serialization, under fixed serial names, and java.io.Serializable.
 */
package checkout.model2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * totalPrice is the only nullable field; two JSON keys use snake_case names.
 */
@Serializable
@SerialName("com.example.feature.checkout.data.model.domain.AvailablePayPeriod")
data class AvailablePayPeriod(
    val months: Int,
    @SerialName("price_per_month")
    val pricePerMonth: PricePerMonth,
    val savings: Savings,
    @SerialName("total_price")
    val totalPrice: TotalPrice?
) : java.io.Serializable {
    /**
     * Holds the same four money fields as Savings and TotalPrice, but as its own type.
     */
    @Serializable
    @SerialName("com.example.feature.checkout.data.model.domain.AvailablePayPeriod.PricePerMonth")
    data class PricePerMonth(
        val currency: String,
        val formatted: String,
        val pennies: Int,
        val value: Double
    ): java.io.Serializable

    @Serializable
    @SerialName("com.example.feature.checkout.data.model.domain.AvailablePayPeriod.Savings")
    data class Savings(
        val currency: String,
        val formatted: String,
        val pennies: Int,
        val value: Double
    ): java.io.Serializable

    @Serializable
    @SerialName("com.example.feature.checkout.data.model.domain.AvailablePayPeriod.TotalPrice")
    data class TotalPrice(
        val currency: String,
        val formatted: String,
        val pennies: Int,
        val value: Double
    ): java.io.Serializable
}
