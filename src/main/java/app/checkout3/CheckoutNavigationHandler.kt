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
 {
    /**
     * The pay-on-exit screen's form: the payment list's choices go to the screen's payment field
     * (a chosen method is selected; after a deletion the field's selection is looked up again).
     */
    constructor(
        authNavigation: RegistrationIntentFactory,
        androidNavigator: NavigationHost,
        screen: com.soldevex.feature.checkout.ui.fragment.PoeCheckoutFragment,
        checkoutType: CheckoutType
    ) : this(
        authNavigation,
        androidNavigator,
        object : PaymentSelectionDialog.Listener {
            override fun onPaymentMethodSelected(id: Int) {
                screen.viewModel.paymentFieldViewModel.selectPaymentMethod(id)
            }

            override fun onPaymentMethodDeleted(id: Int) {
                screen.viewModel.paymentFieldViewModel.selectPaymentMethodById(id)
            }
        },
        checkoutType
    )
}
