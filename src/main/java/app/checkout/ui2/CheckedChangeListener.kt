/*
 * Handles the EV-mode toggle. It always swaps the icon. If the summary is missing or differs from
 * the toggle, it logs an event when switched on. With a loaded listing, it then recomputes
 * excluded payment types, stores evMode in the summary, clears the payment error when the selected
 * type is in paymentTypes, and calls requestGooglePay.
 */
package app.checkout.ui2

import android.widget.CompoundButton
import analytics.AnalyticsProvider
import app.checkout3.CheckoutViewModel
import app.checkout3.CheckoutViewModelVariantA
import app.ui.binding.ItemListBinding
import checkout.model2.CheckoutEnd
import app.camera3.AnalyticsTracker
import com.soldevex.common.R

/** Switches EV mode on the checkout summary when the toggle changes. */
class CheckedChangeListener(
    val binding: ItemListBinding,
    val viewModel: CheckoutViewModelVariantA,
    val tracker: AnalyticsTracker
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        binding.iconView.setImageResource(if (isChecked) 2131231227 else 2131231228)
        val checkoutViewModel = this.viewModel
        val summary = checkoutViewModel.checkoutSummary
        val value = summary.value
        // This guard skips the work when the summary already holds this mode; a null summary still
        // proceeds.
        if (value == null || isChecked != value.evMode) {
            if (isChecked) {
                this.tracker.fetchConfig(R.string.exponea_ev_mode_toggled, AnalyticsProvider.FIREBASE)
            }
            val listing = checkoutViewModel.listingFieldViewModel.listing.value
            if (listing != null) {
                val current = summary.value
                // Exclusions use the summary before it is updated, and the monthly flag is false
                // when the summary is null.
                checkoutViewModel.setExcludedPaymentTypes(CheckoutViewModel.excludedPaymentTypesFor(listing, isChecked, current?.endDateTime is CheckoutEnd.Monthly))
                val previous = summary.value
                // A null summary stays null, so evMode is not recorded.
                summary.value = previous?.copy(evMode = isChecked)
                val paymentFieldViewModel = checkoutViewModel.paymentFieldViewModel
                if (paymentFieldViewModel.paymentTypes.contains(summary.value?.paymentMethod?.paymentType)) {
                    val paymentState = paymentFieldViewModel.paymentState
                    val state = paymentState.value
                    paymentState.value = state?.copy(error = false)
                }
                checkoutViewModel.requestGooglePay(listing, false)
            }
        }
    }
}
