package app.checkout3

import app.checkout5.PoaCheckoutFormModel
import app.checkout5.PreBookCheckoutFormModel
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing
import listing.picker.ListingTimingViewModel

/**
 * Callback of the cached listing look-up, picked by [kind]: 0 for the prebook checkout form, 2 for
 * the pay-later duration dialog. [target] is cast to the view model each kind expects.
 */
class CheckoutResultCallback(
    val kind: Int,
    val target: Any,
    val formModel: Any?,
) : Function2<JpListing?, Exception?, Unit> {

    override fun invoke(listing: JpListing?, error: Exception?) {
        when (kind) {
            0 -> {
                val viewModel = target as PreBookCheckoutViewModelBase
                val form = formModel as PreBookCheckoutFormModel
                // Loading was set when the look-up started and ends here, found or not. The dates
                // start from the form model's values; a null field state stays null.
                viewModel.loadingState.value = false
                viewModel.datesFieldViewModel.startState.value =
                    viewModel.datesFieldViewModel.startState.value?.copy(selectedDateTime = form.startDateTime)
                viewModel.datesFieldViewModel.endState.value =
                    viewModel.datesFieldViewModel.endState.value?.copy(selectedEnd = form.endDateTime ?: checkout.model2.CheckoutEnd.EndDateTime())
                // A null listing keeps the current one. A found listing starts the checkout model from the form (listing,
                // dates, EV mode, search) and loads what the driver pays with and parks: the payment methods the
                // listing takes and the driver's vehicles (a single one is selected); then the checkout is priced.
                listing?.let {
                    viewModel.listingFieldViewModel.listing.value = it
                    viewModel.checkoutSummary.value = com.soldevex.feature.checkout.data.model.PreBookCheckoutModel(
                        listingId = it.id,
                        listingDisplayId = it.displayIdSafe,
                        startDateTime = form.startDateTime,
                        endDateTime = form.endDateTime ?: checkout.model2.CheckoutEnd.EndDateTime(),
                        evMode = form.evMode,
                        isManaged = it.isManaged,
                        monthlyPayPeriod = form.monthlyPayPeriod,
                        searchId = form.searchId,
                    )
                    viewModel.setExcludedPaymentTypes(it.excludedPaymentMethods ?: emptyList())
                    // On the phone the screen first asks whether Google Pay can be used (the sibling checkouts' requestGooglePay).
                    if (form.isAndroidAuto) viewModel.loadPaymentMethods(it, com.soldevex.data.manager.payment.GooglePayConfig.Status.UNKNOWN, false, true)
                    else viewModel.requestGooglePay(it, false)
                    viewModel.selectVehicle(null, null, true, false)
                    viewModel.calculateAvailability(false)
                }
            }
            else -> {
                val viewModel = target as ListingTimingViewModel
                val form = formModel as PoaCheckoutFormModel
                // The dialog edits the timing of the form's listing: it starts from the form's dates.
                viewModel.startState.value = viewModel.startState.value?.copy(selectedDateTime = form.startDateTime)
                form.endDateTime?.let {
                    viewModel.endState.value = viewModel.endState.value?.copy(selectedEnd = checkout.model2.CheckoutEnd.EndDateTime(it))
                }
                listing?.let { viewModel.listingField.listing.value = it }
            }
        }
    }
}
