/*
 * Runs one two-argument action chosen by branch. Branches 0, 2, 3 and else take a Composer and an
 * Int flag and call a composable again with dataStore and job, so they act as restart blocks for
 * recomposition; branches 1 and 4 take a result and a Throwable from an asynchronous load.
 * dataStore and job are cast per branch, so a wrong type fails with ClassCastException. The
 * four-argument constructor lets restart sites pass their changed flags, which are dropped.
 */
package app.textselection.contextmenu

import android.graphics.drawable.Icon
import android.util.Log
import app.checkout3.StartStopCheckoutViewModel
import app.compose.lambdas.ComposableSlot
import app.compose.lambdas.SlotArgs
import app.driveup2.LabelText
import app.ui.addvehicle.AddVehicleButtonKt
import app.ui.completion.CompletionCallback
import app.usermanagement.viewmodel.AutoPaySetupViewModel
import bookings.session.ActiveStartStopSession
import checkout.state.VehicleFieldState
import com.soldevex.feature.checkout.data.model.StartStopCheckoutModel
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.Composer

/** SwitchingAction — Two-argument callback; [branch] selects which action runs on [dataStore] and [job]. */
class SwitchingAction(
    val branch: Int,
    val dataStore: Any?,
    val job: Any?
) : Function2<Any?, Any?, Any?> {

    // The leading changed flags are not stored.
    constructor(changed: Int, branch: Int, dataStore: Any?, job: Any?) : this(branch, dataStore, job)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Any branch above 4 falls to else, which needs a Modifier and a String.
        when (branch) {
            0 -> {
                val composer = p1 as Composer
                p2 as Int
                // The incoming Int is only cast-checked; the flags passed on come from
                // updateChangedFlags(49), not from p2.
                val newChanged = updateChangedFlags(49)
                (dataStore as IconRenderer).renderIcon(job as Icon, composer, newChanged)
                return Unit
            }

            1 -> {
                val booking = p1 as Booking?
                val errorMsg = p2 as Throwable?
                val session = dataStore as ActiveStartStopSession
                val viewModel = job as StartStopCheckoutViewModel
                // A booking wins over an error; when both are null nothing is changed.
                if (booking != null) {
                    val newSession = session.copy(booking)
                    val checkoutState = viewModel.checkoutState
                    // The current model is copied with the new session; if the current value is
                    // null, null is stored.
                    checkoutState.setValue((checkoutState.getValue() as StartStopCheckoutModel?)?.copy(newSession))
                } else if (errorMsg != null) {
                    viewModel.showError(null, errorMsg)
                    val fieldState = viewModel.vehicleFieldViewModel2.fieldState
                    // After showing the error, the vehicle field is reset to the vehicle of the
                    // session's booking.
                    val copy = (fieldState.getValue() as VehicleFieldState?)?.copy(vehicle = session.booking.vehicle)
                    fieldState.setValue(copy)
                }
                return Unit
            }

            2 -> {
                val composer = p1 as Composer
                p2 as Int
                // Branches 2, 3 and else all pass updateChangedFlags(1), unlike branch 0.
                val newChanged = updateChangedFlags(1)
                AddVehicleButtonKt.AddVehicleButton(
                    dataStore as androidx.compose.ui.Modifier.Companion,
                    job as () -> Unit,
                    composer,
                    newChanged
                )
                return Unit
            }

            3 -> {
                val composer = p1 as Composer
                p2 as Int
                val newChanged = updateChangedFlags(1)
                val args = job as SlotArgs
                (dataStore as ComposableSlot).render(args, composer, newChanged)
                return Unit
            }

            4 -> {
                val vehicleList = p1 as List<Vehicle>?
                val errorMsg = p2 as Throwable?
                if (errorMsg != null) Log.e("SwitchingAction", "Failed to load vehicles", errorMsg)
                (dataStore as AutoPaySetupViewModel).vehicles.setValue(vehicleList)
                val callback = job as CompletionCallback?
                if (callback != null) callback.invoke()
                return Unit
            }

            else -> {
                val composer = p1 as Composer
                p2 as Int
                val newChanged = updateChangedFlags(1)
                LabelText.showLabel(dataStore as androidx.compose.ui.Modifier, job as String, composer, newChanged)
                return Unit
            }
        }
    }
}
