/*
 * Applies a monthly checkout summary result to PreBookCheckoutViewModelBase. It copies upgraded
 * times from the summary's date periods onto the start field and the additional times, then hands
 * the result to onCheckoutResult. Next it builds payment plan state, logs a first-load analytics
 * event, and tracks price updates. It ends by either passing the error to the summary controller
 * with an availability retry or refreshing and scheduling a 15-second recheck. isFirstRun is read
 * by the plan state and the analytics step before it is cleared, so these steps must keep their
 * order.
 */
package app.checkout3

import androidx.lifecycle.viewModelScope
import app.analytics4.CurrentStartStopEvents
import app.callbacks.ResultCallback
import checkout.model2.CheckoutSummary
import checkout.model2.CheckoutSummaryMeta
import app.checkout5.CheckoutAnalyticsModel
import app.ui4.hide
import app.checkout3.AbstractCheckoutViewModel.MonthlyPaymentPlanState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.joda.time.DateTime

class MonthlyCheckoutLoadHandler(private val viewModel: PreBookCheckoutViewModelBase) : ResultCallback {

    override fun invoke(summaryResult: Any?, metaResult: Any?, errorResult: Any?): Any {
        val summary = summaryResult as CheckoutSummary?
        val meta = metaResult as CheckoutSummaryMeta?
        val error = errorResult as Throwable?
        val vm = viewModel
        // A cleared view model gets no update at all, not even the loading flag.
        if (vm.isCleared) {
            return Unit
        }

        vm.loadingState.value = false
        vm.hideLoading()

        if (summary != null) {
            // Period 0 belongs to the main start field, and period n maps to additionalTimes[n -
            // 1]. With three periods, they map to the start field, entry 0 and entry 1.
            summary.dates?.forEachIndexed { index, datePeriod ->
                if (index == 0) {
                    val startState = vm.datesFieldViewModel.startState
                    startState.value = startState.value?.copy(
                        upgradedDateTime = summary.upgradedDate
                    )
                } else {
                    val currentDetails = vm.additionalTimes.value?.get(index - 1)
                    if (currentDetails != null) {
                        (vm.additionalTimes.value as? MutableList)?.set(
                            index - 1,
                            currentDetails.copy(
                                end = currentDetails.end.copy(
                                    upgradedDateTime = datePeriod.upgradedEndTime
                                ),
                                errors = datePeriod.errors
                            )
                        )
                    }
                }
            }
        }

        vm.additionalTimes.hide()

        vm.onCheckoutResult(summary, meta, error, false)

        // The sort order decides which plan last() picks as the fallback below.
        val availablePayPeriods =
            summary?.monthlyBooking?.availablePayPeriods.orEmpty().sortedWith(SortComparator(0))

        // With zero or one pay period the plan state is left unchanged.
        if (availablePayPeriods.size > 1) {
            val currentPlan = vm.monthlyPaymentPlanState.value?.selectedPlan
            vm.monthlyPaymentPlanState.value = MonthlyPaymentPlanState(
                availablePayPeriods,
                vm.isFirstRun,
                availablePayPeriods.find {
                    // Keeps the month count of the previous plan if it is still offered, otherwise
                    // picks the last period. With no previous plan, -1 is compared, and the last
                    // period is chosen unless a period has -1 months.
                    it.months == (currentPlan?.months ?: -1)
                } ?: availablePayPeriods.last()
            )
        }

        // isCheckoutFlowActive is set before logging, so the event is sent only once per flow. A
        // missing listing logs id 0.
        if (vm.isFirstRun && !vm.isCheckoutFlowActive) {
            vm.isCheckoutFlowActive = true
            val listingId = vm.listingFieldViewModel.listing.value?.id ?: 0
            val ampli = vm.ampli
            val event = CurrentStartStopEvents().apply {
                this.name = "popup_load_monthly_plan"
                this.properties = mapOf("listing_id" to listingId)
            }
            ampli.logEvent(event)
        }

        vm.isFirstRun = false

        // Reads checkoutSummary after onCheckoutResult has run. It prefers the formatted
        // "final_price" breakdown entry and falls back to the summary's own formatted price.
        val price = vm.checkoutSummary.value
            ?.summaryData
            ?.price
            ?.breakdown
            .orEmpty()
            .find { it.key == "final_price" }
            ?.formatted
            ?: summary?.price?.formatted

        val details = vm.checkoutSummary.value
        // The update is tracked only when isUpdate is true and both a price and a payment method
        // exist.
        if (details?.isUpdate == true && price != null && vm.checkoutSummary.value?.paymentMethod != null) {
            val analyticsModel = CheckoutAnalyticsModel(
                startDateTime = vm.checkoutSummary.value?.startDateTime,
                endDateTime = vm.checkoutSummary.value?.endDateTime,
                isManaged = vm.checkoutSummary.value?.isManaged,
                paymentMethod = vm.checkoutSummary.value?.paymentMethod,
                formattedPrice = price
            )
            // Tracking runs asynchronously in viewModelScope and is cancelled if the view model is
            // cleared first.
            vm.viewModelScope.launch {
                vm.trackCheckoutUpdate(analyticsModel)
            }
        }

        if (error != null) {
            vm.errors.value = error
            // The controller gets a retry that recalculates availability.
            vm.checkoutSummaryController.handleSummaryError(vm, error) {
                vm.calculateAvailability(false)
            }
        } else {
            if (vm.refreshRequired) {
                vm.refreshSelection()
            }
            if (vm.isRecheckAvailabilityEnabled) {
                // calculationTime marks the moment the recheck is due, 15 s ahead, which matches
                // the 15 000 ms delay. The summary is read when the delay ends, not now, so the
                // latest value is posted to calculationRequests.
                vm.calculationTime = DateTime().plusSeconds(15)
                vm.viewModelScope.launch { delay(15_000L); vm.calculationRequests.value = vm.checkoutSummary.value }
            }
        }
        if (!vm.hasHandledFirstSummary) {
            vm.hasHandledFirstSummary = true
        }
        return Unit
    }
}
