package request

/**
 * Marker for the checkout models a checkout screen is opened with.
 */
interface CheckoutModel {

}
