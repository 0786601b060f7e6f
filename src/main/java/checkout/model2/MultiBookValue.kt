package checkout.model2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Combined e-commerce figures of all bookings made by one multi-book checkout, as the checkout
 * meta sends them under total_multi_book_value.
 */
@Serializable
data class MultiBookValue(
    @SerialName("ecommerce_total")
    val ecommerceTotal: Double,
    @SerialName("ecommerce_revenue")
    val ecommerceRevenue: Double,
    @SerialName("ecommerce_tax")
    val ecommerceTax: Double,
)
