/*
 * The POE checkout request. As a data class, equal form models give equal commands.
 */
package app.checkout.navigation

import app.requests.Request
import com.soldevex.feature.checkout.data.model.ui.form.PoeCheckoutFormModel

sealed class PoeNavCommand : Request() {
    data class ShowPoeCheckout(val formModel: PoeCheckoutFormModel) : PoeNavCommand()
}
