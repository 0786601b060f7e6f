/*
 * Turns a payment-method navigation request into a screen change on the NavigationHost: either an
 * activity started for a result or a dialog shown. Each of the four PaymentMethodNavCommand types
 * returns true. Any other Request falls through the when and returns false, so the caller knows it
 * was not handled here.
 */
package app.checkout3

import app.checkout3.PaymentMethodsContract.PaymentMethodNavCommand.ShowAddPaymentMethod
import app.checkout3.PaymentMethodsContract.PaymentMethodNavCommand.ShowAuthentication
import app.checkout3.PaymentMethodsContract.PaymentMethodNavCommand.ShowSelectPaymentMethod
import app.checkout3.PaymentMethodsContract.PaymentMethodNavCommand.ShowWebView
import ui.host.NavigationHost
import app.payment.selection.PaymentSelectionDialog
import app.requests.Request
import app.usermanagement.ui.toConfigData
import app.launcher.RegistrationIntentFactory
import com.soldevex.common.ui.activity.WebViewActivity
import com.soldevex.feature.checkout.data.model.CheckoutType
import com.soldevex.feature.usermanagement.ui.activity.RegistrationConfig
import com.soldevex.feature.usermanagement.ui.activity.UserManagementActivity

/**
 * Handles [PaymentMethodsContract.PaymentMethodNavCommand]s and returns whether the command was handled
 */
internal class NavCommandHandler(private val navigator: NavigationHost, private val listener: PaymentSelectionDialog.Listener, private val authNavigation: RegistrationIntentFactory, private val checkoutType: CheckoutType) : (Request) -> Boolean {

    override fun invoke(command: Request): Boolean {
        var handled = false
        when (command) {
            is ShowAddPaymentMethod -> {
                // Opens the add-card screen with the command's exclusions, Stripe flag and
                // provider. Its result comes back to the host under request code 5.
                navigator.startActivityForResult(
                    UserManagementActivity.IntentFactory.createPaymentCardIntent(
                        navigator.hostActivity,
                        command.excludedPaymentType,
                        false,
                        command.isStripe,
                        command.paymentProvider
                    ),
                    5
                )
                handled = true
            }
            is ShowAuthentication -> {
                // Only pay-on-arrival and pay-on-exit checkouts set this registration-config flag;
                // every other checkout type leaves it false. The result returns under request code
                // 3.
                val useRegistrationFlow =
                    checkoutType == CheckoutType.PAY_ON_ARRIVAL || checkoutType == CheckoutType.PAY_ON_EXIT
                navigator.startActivityForResult(
                    authNavigation.createIntentForConfig(RegistrationConfig(false, useRegistrationFlow, true, false).toConfigData()),
                    3
                )

                handled = true
            }
            is ShowSelectPaymentMethod -> {
                // The dialog gets only the ids of the usable methods, copied into an ArrayList,
                // plus the current selection, which may be null.
                val selectPaymentMethodDialogFragment = PaymentSelectionDialog.newInstance(
                    ArrayList(command.paymentMethodsInformation.usablePaymentMethods.map { it.id }),
                    command.selectedPaymentId,
                    command.excludedPaymentType,
                    isStripe = command.isStripe,
                    provider = command.paymentProvider
                )
                // The listener is set on the new instance, so choices and deletions in the dialog
                // reach the listener given at construction.
                selectPaymentMethodDialogFragment.listener = listener
                navigator.showDialog(
                    selectPaymentMethodDialogFragment,
                    "select_payment_method_dialog_fragment"
                )
                handled = true
            }
            is ShowWebView -> {
                // Opens the support web view; its result returns under request code 7.
                navigator.startActivityForResult(
                    WebViewActivity.WebViewIntents.getSupportIntent(
                        navigator.hostActivity, false
                    ),
                    7
                )
                handled = true
            }
        }
        return handled
    }
}
