package request

/**
 * Sealed, so implementations must live in this module and package.
 */
sealed interface CheckoutModel {

}
