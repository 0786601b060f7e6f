package viewmodel

import app.checkout3.NavCommandHandler
import app.launcher.RegistrationIntentFactory
import app.payment.selection.PaymentSelectionDialog
import app.requests.Request
import app.requests.RequestHandler
import app.usermanagement.ui.toConfigData
import com.soldevex.feature.checkout.data.model.CheckoutType
import com.soldevex.feature.checkout.ui.activity.SignUpContractModel
import com.soldevex.feature.usermanagement.ui.activity.RegistrationConfig
import ui.host.NavigationHost

/**
 * The navigation of a checkout screen's payment field, registered with the screen's callbacks:
 * the payment-method commands are handled as [NavCommandHandler] handles them, for the current
 * [checkoutType] (a rebook sets it after registration). The screen also calls it directly to open
 * the sign-in.
 */
open class PaymentFieldNavigationRouter private constructor(
    val navigator: NavigationHost,
    val listener: PaymentSelectionDialog.Listener,
    val authNavigation: RegistrationIntentFactory,
    private val type: Array<CheckoutType>,
) : RequestHandler({ request ->
    if (request is Request) NavCommandHandler(navigator, listener, authNavigation, type[0]).invoke(request) else false
}) {

    constructor(
        navigator: NavigationHost,
        listener: PaymentSelectionDialog.Listener,
        authNavigation: RegistrationIntentFactory,
        checkoutType: CheckoutType = CheckoutType.PARK_ONLY,
    ) : this(navigator, listener, authNavigation, arrayOf(checkoutType))

    /** The checkout type the payment commands are handled for. */
    var checkoutType: CheckoutType
        get() = type[0]
        set(value) {
            type[0] = value
        }

    /**
     * The sign-in asked for by [model] (answered under request code 3, as the payment field's
     * authentication command is): the registration flow only for pay-on-arrival and pay-on-exit.
     */
    fun openSignUp(model: SignUpContractModel) {
        val useRegistrationFlow =
            checkoutType == CheckoutType.PAY_ON_ARRIVAL || checkoutType == CheckoutType.PAY_ON_EXIT
        navigator.startActivityForResult(
            authNavigation.createIntentForConfig(RegistrationConfig(false, useRegistrationFlow, true, false).toConfigData()),
            3
        )
    }
}
