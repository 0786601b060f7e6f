/*
 * Routes activity results by caseId. For caseId 0, a chosen reminder time is applied to the
 * checkout activity's subtitle and summary. For caseId 2, the handler reacts to a map of string
 * keys to booleans. Any other caseId does nothing, and target and result must match the casts of
 * their branch.
 */
package app.activityresult

import androidx.activity.result.ActivityResultCallback
import app.fragment.BaseFragment
import app.checkout3.CheckoutViewModel
import app.checkout3.StartStopCheckoutViewModel
import com.soldevex.feature.checkout.data.model.StartStopCheckoutModel
import com.soldevex.feature.checkout.ui.activity.StartStopCheckoutActivity
import data.model.response.ReminderTime

class MultiResultHandler(
    @JvmField val caseId: Int,
    @JvmField val target: Any,
) : ActivityResultCallback<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(result: Any?) {
        when (caseId) {
            0 -> {
                val reminderTime = result as ReminderTime?
                val activity = target as StartStopCheckoutActivity
                // A null result or label leaves the subtitle unchanged.
                reminderTime?.label?.let { label ->
                    activity.binding.subtitleText.text = label
                }
                val viewModel: CheckoutViewModel<StartStopCheckoutModel> = activity.viewModel as StartStopCheckoutViewModel
                val value = reminderTime?.value
                if (value != null) {
                    val checkoutModel = viewModel.checkoutSummary
                    // Only reminderTimeMins changes in the copy; a null summary stays null.
                    checkoutModel.value = (checkoutModel.value as StartStopCheckoutModel?)?.copy(reminderTimeMins = value)
                }
            }
            2 -> {
                val results = result as Map<String, Boolean>
                // True if any entry is true. For example, {a=false, b=true} gives true, while an
                // empty map gives false.
                val granted = results.values.contains(true)
                (target as BaseFragment).run {
                    onUserVisibleChanged(granted)
                    preferenceStorage.refresh()
                }
            }
        }
    }
}
