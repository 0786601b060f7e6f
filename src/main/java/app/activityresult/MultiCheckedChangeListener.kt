/*
 * Routes a compound button's checked change by actionType. Value 0 stores the payload ReminderTime
 * on the reminder selector activity. Any other value asks the adapter fragment's view model to
 * update a vehicle's auto-pay enrollment.
 */
package app.activityresult

import android.widget.CompoundButton
import app.autopay.AutoPayVehicleAdapter
import com.soldevex.feature.checkout.ui.activity.SmsReminderTimeSelectorActivity
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle
import data.model.response.ReminderTime

class MultiCheckedChangeListener(val actionType: Int, val target: Any, val payload: Any) : android.widget.CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: android.widget.CompoundButton, isChecked: Boolean) {
        when (actionType) {
            0 -> {
                // Unchecking is ignored, so reminderTime keeps the last option that was checked.
                if (isChecked) {
                    (target as SmsReminderTimeSelectorActivity).reminderTime = payload as ReminderTime
                }
            }
            else -> {
                val vehicle = target as Vehicle
                // Only update when the switch differs from the stored setting
                if (vehicle.autoPay != isChecked) {
                    val fragment = (payload as AutoPayVehicleAdapter).fragment
                    // With no fragment the change is dropped. vehicle.autoPay is not written here,
                    // so it stays the old value until the vehicle is replaced.
                    if (fragment != null) {
                        val id = vehicle.id
                        fragment.viewModel.updateVehicleAutoPayEnrollment(id, isChecked)
                    }
                }
            }
        }
    }

}
