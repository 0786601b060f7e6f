/*
 * Checkout UI events: a placeholder state change, a reset, or nullable text.
 */
package app.offer.placeholder

internal sealed interface CheckoutUiModel {

    data class State(val state: PlaceholderType) : CheckoutUiModel

    object Reset : CheckoutUiModel

    data class Value(val text: String?) : CheckoutUiModel

}
