/*
 * Routes one callback to one of two behaviours chosen by kind. Kind 12 reads the argument as a
 * nullable Throwable and turns it into a dialog builder or an error on the OpenBarrierViewModel
 * held in second. Every other kind reads the argument as a Request and opens a vehicle dialog or
 * an add-vehicle activity through the NavigationHost held in second. What first and second must
 * hold depends on kind, and a mismatch fails with ClassCastException at the cast. The result is
 * Unit for kind 12 and a Boolean handled flag otherwise.
 */
package app.header

import app.checkout3.CheckoutView
import app.payment.selection.SelectVehicleDialog
import app.requests.Request
import com.soldevex.feature.usermanagement.ui.activity.UserManagementActivity
import ui.host.NavigationHost
import app.dialog5.AlertDialogV2
import app.ui.dispatch.OpenBarrierViewModel
import app.viewstate.setBuilderState

/** Shared callback whose behaviour is selected by [kind]. */
class CallbackDispatcher(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Function1<Any?, Any?> {

    /**
     * A call whose third argument is typed String? resolves to this more specific overload, which
     * swaps the order so that the string lands in first.
     */
    constructor(kind: Int, second: Any?, first: String?) : this(kind, first, second)

    /**
     * Only 12 has its own branch, so every other kind value takes the navigation path.
     */
    override fun invoke(value: Any?): Any? = when (kind) {
        12 -> {
            // A null value means success; any value that is not a Throwable or null throws here.
            val error = value as Throwable?
            val integer = 2132084428
            val viewModel = second as OpenBarrierViewModel
            // On success the dialog uses fixed message and footnote resources and a negative
            // button with no handler.
            if (error == null) {
                val builder = AlertDialogV2.Builder()
                builder.messageRes = 2132082943
                builder.footnoteRes = 2132082941
                builder.negativeButtonRes = integer
                builder.negativeHandler = null
                viewModel.setBuilderState(builder)
            } else {
                // On failure, first is read as an optional code: when it is present it is
                // formatted into a destructive dialog's footnote, and when it is absent the error
                // goes to showError instead.
                val fallbackSecurityCode: String? = first as String?
                if (fallbackSecurityCode != null) {
                    val context = viewModel.context
                    val builder = AlertDialogV2.Builder()
                    builder.setDestructive()
                    builder.messageRes = 2132082942
                    builder.footnote = context.getString(
                        2132082940,
                        fallbackSecurityCode
                    )
                    builder.negativeButtonRes = integer
                    builder.negativeHandler = null
                    viewModel.setBuilderState(builder)
                } else {
                    viewModel.showError(null, error)
                }
            }
            // Unit is returned so this branch still yields a value of type Any?.
            Unit
        }
        else -> {
            val navCommand = value as Request
            val isShowSelect = navCommand is CheckoutView.CheckoutEffect.ShowSelectVehicle
            val host = second as NavigationHost
            // Stays true for the two recognised effects and turns false for any other Request, so
            // the caller can learn that nothing was done.
            var handled = true
            if (isShowSelect) {
                val factory = SelectVehicleDialog.Factory
                val effect = navCommand as CheckoutView.CheckoutEffect.ShowSelectVehicle
                val dialog = factory.newInstance(
                    effect.countryCode,
                    effect.selectedVehicleId,
                    effect.requiresNumberPlate
                )
                // In this branch first must be a SelectionListener; the dialog reports the chosen
                // vehicle to it.
                dialog.listener = first as SelectVehicleDialog.SelectionListener
                host.showDialog(dialog, "select_vehicle_dialog_fragment")
            } else if (navCommand is CheckoutView.CheckoutEffect.ShowAddVehicle) {
                val entryMode = UserManagementActivity.IntentFactory
                // The add-vehicle intent is built for the effect's country and started for a
                // result under request code 4.
                host.startActivityForResult(
                    UserManagementActivity.IntentFactory.createAddVehicleIntent(
                        host.hostActivity,
                        navCommand.countryCode
                    ),
                    4
                )
            } else {
                handled = false
            }
            handled
        }

    }
}
