package app.checkout3

import ui.host.NavigationHost
import app.payment.selection.PaymentSelectionDialog
import app.requests.RequestHandler
import app.launcher.RegistrationIntentFactory
import com.soldevex.feature.checkout.data.model.CheckoutType

/**
 * Handles the payment method navigation commands with a [NavCommandHandler]
 */
class CheckoutNavigationHandler(
    authNavigation: RegistrationIntentFactory,
    androidNavigator: NavigationHost,
    actionListener: PaymentSelectionDialog.Listener,
    checkoutType: CheckoutType
) : RequestHandler(
    NavCommandHandler(
        androidNavigator,
        actionListener,
        authNavigation,
        checkoutType
    ) as (Any?) -> Any?
)
