package payment

import app.requests.Request
import app.requests.RequestHandler

/** Tells a screen that the account's payment methods changed (one was added or removed elsewhere). */
class PaymentAction : Request() {

    /** Runs [onChanged] for each [PaymentAction]; other requests go on to the next handler. */
    class Handler(onChanged: () -> Unit) : RequestHandler({ request ->
        if (request is PaymentAction) {
            onChanged()
            true
        } else {
            false
        }
    })
}
