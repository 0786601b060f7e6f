/*
 * Runs the click action chosen by kind. Kind 7 runs an AlertDialogV2's negative handler and
 * dismisses it. Kind 2 logs an event and sends help-centre navigation. Kind 4 invokes an
 * ActionDispatcher. Any other kind closes a ManualBarcodeEntryFragment: it hides the keyboard for
 * the focused view, asks the controller's owner for camera permission, then dismisses the
 * fragment.
 */
package app.checkout.ui2

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.dialog6.ManualBarcodeEntryFragment
import app.dialog5.AlertDialogV2
import app.format.CameraPermissionRequester
import app.activityresult.ActionDispatcher
import analytics.AnalyticsProvider
import app.booking.help.BookingHelpViewModel
import com.soldevex.feature.help.ui.fragment.AppHelpFragment

/** Click listener that runs one of several screen actions, chosen by [kind], on [target]. */
class SwitchClickListener(
    val kind: Int,
    val target: Any?
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            7 -> (target as AlertDialogV2).let {
                it.builder.negativeHandler?.invoke(it, -2)
                it.dismiss()
            }
            2 -> {
                val helpViewModel = (target as AppHelpFragment).viewModel
                helpViewModel.analytics.fetchConfig(2132083701, AnalyticsProvider.FIREBASE)
                helpViewModel.sendEffect(BookingHelpViewModel.HelpNavigation.ToHelpCentre)
            }
            // This is the only branch that accepts a null target, and the safe call turns that
            // click into a no-op.
            4 -> (target as ActionDispatcher?)?.invoke()
            else -> (target as ManualBarcodeEntryFragment).let { fragment ->
                val activity: Activity = fragment.requireActivity()
                val currentFocus = activity.currentFocus
                // With no focused view there is no window token, so hiding the keyboard is
                // skipped.
                if (currentFocus != null) {
                    val context: Context = currentFocus.context
                    // "input_method" is Context.INPUT_METHOD_SERVICE.
                    val systemService = context.getSystemService("input_method")
                    (systemService as InputMethodManager).hideSoftInputFromWindow(currentFocus.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                }
                val callback = fragment.manualEntryController
                // A null controller skips the permission request, but the fragment is still
                // dismissed.
                if (callback != null) {
                    (callback.owner as CameraPermissionRequester).requestCameraPermission()
                }
                fragment.dismiss()
            }
        }
    }
}
