/*
 * Applies the result of a checkout summary load to the POE checkout view model. It stops loading,
 * stores the price breakdown and any API error, applies concessions, and records the free-hours
 * concessions. It fills in start and end dates only where the user has not chosen them, and passes
 * any error to the summary controller with an availability retry. It may then request the SMS
 * preferences screen and marks the first summary as handled. The three arguments arrive untyped
 * and are cast, so a non-null value of the wrong type throws ClassCastException.
 */
package app.checkout3

import app.checkout.model.MembershipType
import app.callbacks.ResultCallback
import checkout.model2.CheckoutSummary
import checkout.model2.CheckoutSummaryMeta
import com.soldevex.networkutil.exceptions.ApiException
import org.joda.time.DateTimeZone

class CheckoutDataLoadHandler(private val viewModel: PoeCheckoutViewModel) : ResultCallback {

    override fun invoke(summaryResult: Any?, metaResult: Any?, errorResult: Any?): Any {
        val summary = summaryResult as CheckoutSummary?
        val meta = metaResult as CheckoutSummaryMeta?
        val error = errorResult as Throwable?
        val vm = viewModel

        vm.loadingState.value = false
        vm.hideLoading()

        // Only an ApiException supplies a summaryError. Other throwables leave it null but still
        // reach handleSummaryError below.
        val apiError = (error as? ApiException)?.apiError

        // copy runs on the current value, so when checkoutSummary holds null nothing is stored and
        // both the breakdown and the error are dropped.
        vm.checkoutSummary.value = vm.checkoutSummary.value?.copy(
            summaryData = summary?.let { vm.checkoutSummaryController.buildPriceBreakdown(it, false) },
            summaryError = apiError
        )

        vm.applyConcessions(summary)

        if (summary != null) {
            // Takes the first concession whose type equals the FREE_HOURS type, or null if there
            // is none. A null summary leaves both states as they were.
            vm.applicableConcessionState.value = summary.applicableConcessions.orEmpty()
                .firstOrNull { it.type == MembershipType.FREE_HOURS.type }
            vm.availableConcessionState.value = summary.availableUserConcessions.orEmpty()
                .firstOrNull { it.type == MembershipType.FREE_HOURS.type }
        }

        val dates = vm.poeDatesFieldViewModel

        val hasStartDate = dates.startState.value?.selectedDateTime != null
        // An end only counts as chosen when it is an EndDateTime with a non-null dateTime. Any
        // other kind of CheckoutEnd is replaced by the summary's end below.
        val hasEndDate = (dates.endState.value?.selectedEnd as? checkout.model2.CheckoutEnd.EndDateTime)?.dateTime != null

        val listing = vm.listingFieldViewModel

        // Fill in the dates from the summary only where the user has not picked them yet
        if (!hasStartDate && summary?.startDate != null) {
            // A listing without a timezone gives null, and Joda's DateTimeZone.forID(null) returns
            // the default zone.
            val zone = listing.listing.value?.getTimezone()
            dates.startState.value = dates.startState.value?.copy(
                selectedDateTime = summary.startDate?.withZone(DateTimeZone.forID(zone)),
            )
        }

        if (!hasEndDate && summary?.endDate != null) {
            dates.endState.value = dates.endState.value?.copy(
                selectedEnd = checkout.model2.CheckoutEnd.EndDateTime(summary.endDate),
            )
        }

        if (error != null) {
            vm.checkoutSummaryController.handleSummaryError(
                vm,
                error,
                CalculateAvailabilityFunction(vm)
            )
        }

        val showSms = meta?.showSmsPreferencesModal ?: false
        // processingPrices is set to true here and never reset in this handler, so a later summary
        // asking for the modal does not request it again.
        if (showSms && error == null && !vm.processingPrices) {
            vm.processingPrices = true
            vm.smsPreferencesRequest.value = app.activityresult.SmsPreferencesInput()
        }

        if (!vm.hasHandledFirstSummary) {
            vm.hasHandledFirstSummary = true
        }
        return Unit
    }
}
