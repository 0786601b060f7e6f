package checkout.model2

/**
 * Needs a coupon line and a "free" line, case-insensitively; a null breakdown gives false.
 */
fun CheckoutPrice.isFullyPaidByCoupon(): Boolean {
    val hasCoupon = breakdown?.any { it.subCategory.orEmpty().lowercase() == "coupon" } == true
    val hasFree = breakdown?.any { it.formatted.orEmpty().lowercase() == "free" } == true
    return hasCoupon && hasFree
}

fun CheckoutPrice.toGooglePayCartPrice(): GooglePayCartPrice? {
    val currency = currency ?: return null
    return GooglePayCartPrice(
        pennies = pennies,
        currency = currency,
    )
}

/** Static form of [CheckoutPrice.isFullyPaidByCoupon] (the price first), as the checkout view models call it. */
@JvmName("isFullyPaidByCouponOf")
fun isFullyPaidByCoupon(price: CheckoutPrice): Boolean = price.isFullyPaidByCoupon()
