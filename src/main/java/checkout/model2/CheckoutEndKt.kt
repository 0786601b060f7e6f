/*
 * An end is valid unless it is a date-time end with no date.
 */
package checkout.model2

fun CheckoutEnd.isValid(): Boolean {
    return when (this) {
        is CheckoutEnd.EndDateTime -> dateTime != null
        is CheckoutEnd.Monthly -> true

    }
}
