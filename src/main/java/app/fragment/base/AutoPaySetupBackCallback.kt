/*
 * Intercepts the system back press on the auto-pay setup screen and decides whether to leave or to
 * show a warning dialog. It first checks whether the app's notifications are disabled. It then
 * checks whether no payment method is selected while some vehicle has autoPay set. Either case
 * shows a dialog through the fragment's dialogHandler and consumes the press. Otherwise the
 * callback disables itself and replays the back press so normal navigation goes ahead.
 */
package app.fragment.base

import com.soldevex.jp.R

import androidx.core.app.NotificationManagerCompat
import androidx.activity.OnBackPressedCallback
import app.checkout3.CallbackDispatcher2
import com.soldevex.feature.usermanagement.ui.fragment.AutoPaySetupFragment
import app.dialog5.AlertDialogV2

/**
 * Constructed enabled, so it consumes every back press from registration until it disables itself
 * in the final branch.
 */
class AutoPaySetupBackCallback(
    val fragment: AutoPaySetupFragment
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        val notificationHelper = NotificationManagerCompat.from(fragment.requireContext())
        val isNotificationsEnabled = notificationHelper.areNotificationsEnabled()
        // True whenever the view model's selectedPaymentMethod holds any value; no vehicle data is
        // read for this flag.
        val hasSelectedVehicle = fragment.viewModel.selectedPaymentMethod.value != null
        // This is true only when no payment method is selected and some listed vehicle has autoPay. A
        // null vehicle list counts as false.
        val hasAutoPaySetup = !hasSelectedVehicle && fragment.viewModel.vehicles.value?.any {
            it.autoPay
        } ?: false

        // The notifications check comes first, so when both conditions hold only the notifications
        // dialog appears.
        if (!isNotificationsEnabled) {
            fragment.dialogHandler.showErrorDialog(
                AlertDialogV2.Builder().apply {
                    footnoteRes = R.string.auto_pay_setup_alert_turn_off_notifications
                    negativeButtonRes = R.string.auto_pay_setup_alert_stay
                    negativeHandler = { dialog, which -> CallbackDispatcher2(6, fragment)(dialog, which) }
                }
            )
        } else if (hasAutoPaySetup) {
            fragment.dialogHandler.showErrorDialog(
                AlertDialogV2.Builder().apply {
                    footnoteRes = R.string.local_notification_continue_to_leave
                    negativeButtonRes = R.string.setup_in_app_settings
                    negativeHandler = null
                }
            )
        } else {
            // The callback turns itself off before calling onBackPressed, so the dispatcher skips
            // it and passes the press to the next enabled callback or the activity's default. Left
            // enabled, it would catch the same press again. Once it is off, later back presses
            // also bypass these checks.
            isEnabled = false
            fragment.requireActivity().onBackPressed()
        }
    }
}
