package app.checkout3

/**
 * The payment-plan field of the checkout: the destinations its view sends back to the view model
 * (StateEventObserver hides the plans on Retried).
 */
interface PaymentPlansView {
    abstract class Destination {
        object Dismissed : Destination()
        object Retried : Destination()
    }
}
