/*
 * Routes a view click to one of five handlers chosen by kind, casting target to the type each
 * needs. Kind 0, on the pre-book checkout screen, shows a popup menu when the
 * "monthly_three_day_flex_enabled" flag is off and a minified date-time picker dialog seeded from
 * the current dates when it is on. Kind 1 runs a list item's optional click lambda, kind 5 either
 * saves auto-pay setup or asks for a payment method, and kind 9 toggles an expandable row. Every
 * other kind reveals the third column of a four-column row. A target that doesn't match its kind
 * throws ClassCastException.
 */
package app.activityresult

import android.view.View
import android.widget.PopupMenu
import app.camera3.FeatureFlagKey
import app.checkout3.CheckoutViewModelVariantA
import app.dialog2.showDialogOnce
import checkout.model2.CheckoutEnd
import com.soldevex.feature.checkout.ui.activity.PreBookCheckoutActivity
import com.soldevex.feature.searchparking.data.model.SearchTimes
import com.soldevex.feature.searchparking.ui.fragment.dialog.norvoza.NorvoZaDialog
import com.soldevex.uikit.v2.component.selector.monthly.MonthlyOption
import org.joda.time.DateTime
import app.listitems.BasicItem
import app.ui.binding.FourColumnBinding
import app.ui.binding.ExpandableItemBinding
import com.soldevex.feature.usermanagement.ui.fragment.AutoPaySetupFragment
import app.usermanagement.viewmodel.AutoPaySetupViewModel

class ClickDispatcher(
    val kind: Int,
    val target: Any
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> dispatch0(view)
            1 -> dispatch1(view)
            5 -> dispatch5(view)
            9 -> dispatch9(view)
            else -> dispatch6(view)
        }
    }

    private fun dispatch0(view: View) {
        val activity = target as PreBookCheckoutActivity
        // Menu item clicks on the popup go to PreBookMenuItemListener, and picker results go to
        // NorvoZaListener, both holding the activity.
        if (!activity.featureFlagManager.getFlag(FeatureFlagKey(false, "monthly_three_day_flex_enabled"))) {
            PopupMenu(activity, view).apply {
                menuInflater.inflate(2131755014, menu)
                setOnMenuItemClickListener(PreBookMenuItemListener(activity))
                show()
            }
        } else {
            // A missing start falls back to now, and a missing or non-monthly end falls back to a
            // weekdays option, so the dialog always receives a monthly search.
            val checkIn = (activity.viewModel as CheckoutViewModelVariantA).datesFieldViewModel.startState.value?.selectedDateTime ?: DateTime()
            val endTime = (activity.viewModel as CheckoutViewModelVariantA).datesFieldViewModel.endState.value?.selectedEnd
            val monthlyOption = (endTime as? CheckoutEnd.Monthly)?.option ?: MonthlyOption.Weekdays()
            activity.showDialogOnce(
                NorvoZaDialog.newInstance(
                    SearchTimes.Monthly(checkIn, monthlyOption),
                    false,
                    NorvoZaDialog.Companion.DisplayMode.MINIFIED,
                    NorvoZaListener(activity)
                ),
                "search_date_time_picker"
            )
        }
    }

    private fun dispatch1(view: View) {
        (target as BasicItem).onClickListener?.invoke()
    }

    private fun dispatch6(view: View) {
        val binding = target as FourColumnBinding
        // One-way swap: label two is hidden and column three shown, and nothing here reverses it.
        binding.labelTwo.visibility = View.GONE
        binding.columnThree.visibility = View.VISIBLE
    }

    private fun dispatch5(view: View) {
        val fragment = target as AutoPaySetupFragment
        val viewModel = fragment.viewModel
        // Drops excluded payment types; a null list stays null.
        val paymentMethods = viewModel.paymentMethods.value?.filterNot {
            viewModel.excludedPaymentTypes.contains(it.paymentType)
        }
        // With no usable methods, for example when every card's type is excluded, Saved is sent
        // directly instead of opening a picker.
        if (paymentMethods.isNullOrEmpty()) {
            viewModel.sendEvent(AutoPaySetupViewModel.AutoPaySetupEvent.Saved)
        } else {
            viewModel.sendEvent(
                AutoPaySetupViewModel.AutoPaySetupEvent.ShowSelectPaymentMethod(
                    paymentMethods = ArrayList(paymentMethods),
                    selectedPaymentMethodId = viewModel.selectedPaymentMethod.value?.id
                )
            )
        }
    }

    /** A listing disruption row (ListingDisruptionAdapter): a tap opens its details when closed, and closes them when open. */
    private fun dispatch9(view: View) {
        val expandableLayout = (target as ExpandableItemBinding).expandableLayout
        // A fraction of exactly 0 means fully collapsed, so it expands; any partial or full
        // fraction collapses, animated.
        expandableLayout.expandOrCollapse(expand = expandableLayout.expansionFraction == 0f, animate = true)
    }
}
