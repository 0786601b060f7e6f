/*
 * Runs the click action chosen by kind. Kind 4 logs an event from the help fragment and sends a
 * sheet offering a support call or a customer-service query. Kind 9 runs a ConfirmDialog's
 * negative action. Any other kind runs an AlertDialogV2's positive handler. Both dialog paths
 * dismiss afterwards, and a target that does not match its kind's cast throws ClassCastException.
 */
package app.checkout.ui2

import android.view.View
import app.dialog4.ConfirmDialog
import app.dialog5.AlertDialogV2
import analytics.AnalyticsProvider
import app.dialog5.SheetDialog
import app.help.ContactHelper
import com.soldevex.feature.help.ui.fragment.AppHelpFragment
import com.soldevex.jp.R

/** Click listener that runs one of several screen actions, chosen by [kind], on [target]. */
class RouterClickListener(
    val kind: Int,
    val target: Any?
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            4 -> {
                val fragment = target as AppHelpFragment
                val helpViewModel = fragment.viewModel
                helpViewModel.analytics.fetchConfig(2132083698, AnalyticsProvider.FIREBASE)
                // The contact options (call support, or send it a query) are shown after the event
                // is logged.
                val activity = fragment.requireActivity()
                // Both button lambdas use the activity captured here, and requireActivity throws
                // if the fragment is detached.
                helpViewModel.sendEffect(SheetDialog.SheetBuilder {
                    titleRes = R.string.send_query_to_cs_title
                    addButton {
                        textRes = R.string.app_help_contact_call
                        onClick = { ContactHelper.dialSupportPhone(activity, false) }
                    }
                    addButton {
                        textRes = R.string.app_help_contact_query
                        onClick = { ContactHelper.sendQueryToCustomerService(activity, false) }
                    }
                })
            }
            9 -> (target as ConfirmDialog).let {
                it.onNegativeAction()
                it.dismiss()
            }
            else -> (target as AlertDialogV2).let {
                // The handler may be null; the dialog is dismissed either way.
                it.builder.positiveHandler?.invoke(it, -1)
                it.dismiss()
            }
        }
    }
}
