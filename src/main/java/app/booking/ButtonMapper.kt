/*
 * Runs one of six captured actions when called with two values: kind selects the branch, and
 * target, extra, first and second are cast to the types that branch needs. Kinds 0 to 4 pick their
 * numbered branch, and any other kind, negative or larger, takes the vehicle lookup branch. Kind 3
 * returns what DefaultEmbeddedContentHelper.d gives, and every other branch returns Unit. If the
 * captured values do not match the kind, a cast fails with ClassCastException.
 */
package app.booking

import android.content.DialogInterface
import android.graphics.drawable.Icon
import analytics.AnalyticsProvider
import app.checkout.PreBookCheckoutScreen
import checkout.model2.VehicleAndPaymentItem
import app.checkoutitems.selectItem
import app.domain.VehicleLookup
import app.booking3.VehicleLookupResult
import app.progress.ProgressHolder
import app.requests.RequestStateHolder
import app.vehicles.VehicleLookupViewModel
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle
import com.stripe.android.paymentelement.embedded.content.DefaultEmbeddedContentHelper
import kotlin.jvm.internal.Ref
import androidx.compose.runtime.updateChangedFlags

/**
 * Two-argument callback whose body is chosen by [kind]; [target] and [extra] are the captured values.
 */
class ButtonMapper(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val extra: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * Builds a kind-2 mapper, so invoke takes the Compose branch with target and extra set from
     * these arguments.
     */
    constructor(target: G0.L_2, extra: Icon, flags: Int) : this(2, target, extra)

    override fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            0 -> {
                // The dialog is dismissed before the permission request is sent; CheckoutState
                // kind 0 sends the same action but has no dialog to close.
                val dialogInterface = first as DialogInterface
                dialogInterface.dismiss()
                val permissionType = extra as AccountViewModel.PermissionType
                val action = AccountViewModel.NavigationAction.PermissionRequestAction(permissionType)
                RequestStateHolder.RequestSender.send(target as AccountViewModel, action)
                return Unit
            }
            1 -> {
                val selected = first as Boolean
                val vehicleAndPaymentItem = second as VehicleAndPaymentItem
                // selectItem updates the captured list before either view model update, and
                // refresh runs last on both paths.
                selectItem(target as List<*>, selected, vehicleAndPaymentItem)
                val preBookCheckoutScreen = extra as PreBookCheckoutScreen
                val checkoutViewModel = preBookCheckoutScreen.checkoutViewModel
                if (selected) {
                    checkoutViewModel.paymentFieldViewModel.onItemSelected(vehicleAndPaymentItem.id)
                } else {
                    val checkoutDetails = checkoutViewModel.checkoutSummary
                    val value = checkoutDetails.value
                    // On deselect only selectedItem becomes null and the summary's other fields
                    // are kept; a null summary stays null.
                    checkoutDetails.value = value?.copy(selectedItem = null)
                }
                preBookCheckoutScreen.refresh()
                return Unit
            }
            2 -> {
                val composer = first as androidx.compose.runtime.Composer
                val changed = updateChangedFlags(49)
                (target as G0.L_2).b(extra as Icon, composer, changed)
                return Unit
            }
            3 -> {
                val list = first as List<*>
                val list2 = second as List<*>
                return DefaultEmbeddedContentHelper.d(
                    target as DefaultEmbeddedContentHelper,
                    extra as kotlinx.coroutines.flow.StateFlow<*>,
                    list,
                    list2,
                )
            }
            4 -> {
                // After a is called, the ref holds the last x passed in, so code that owns the ref
                // can read it after this call.
                val x = first as Float
                val y = second as Float
                (target as androidx.compose.foundation.gestures.AnchoredDragScope).a(x, y)
                (extra as Ref.FloatRef).element = x
                return Unit
            }
            else -> {
                val lookup = first as VehicleLookup?
                val error = second as Throwable?
                val viewModel = target as VehicleLookupViewModel
                // Progress is hidden first whatever the outcome, even when lookup and error are
                // both null.
                ProgressHolder.Helper.hideProgress(viewModel)
                val registration = extra as String
                if (lookup != null) {
                    val result = VehicleLookupResult(registration, lookup, false)
                    val draftVehicle = viewModel.vehicleStore.getDraftVehicle()
                    var current: Any?
                    do {
                        current = draftVehicle.value
                        val id = lookup.id
                        val make = lookup.make
                        val model = lookup.model
                        val countryCode = viewModel.countryCode
                    } while (!draftVehicle.b(
                            current,
                            Vehicle(-2, id, registration, make, model, null, false, null, false, false, false, countryCode),
                        )
                    )
                    viewModel.analytics.logEvent(2132083612, AnalyticsProvider.FIREBASE)
                    // Sent only after the draft vehicle has been replaced and the event logged.
                    RequestStateHolder.RequestSender.send(viewModel, VehicleLookupViewModel.Action.ShowResult(result))
                } else if (error != null) {
                    // An error is handled only when lookup is null, and the registration typed for
                    // this lookup goes with it.
                    viewModel.onLookupFailed(registration, error)
                }
                return Unit
            }
        }
    }
}
