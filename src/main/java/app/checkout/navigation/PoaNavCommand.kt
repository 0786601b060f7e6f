/*
 * The request sent to show the POA checkout with its prefilled form.
 */
package app.checkout.navigation

import app.checkout5.PoaCheckoutFormModel
import app.requests.Request

sealed class PoaNavCommand : Request() {
    class ShowPoaCheckout(val formModel: PoaCheckoutFormModel) : PoaNavCommand()
}
