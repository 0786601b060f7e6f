/*
 * Turns prebook or pay-on-exit checkout details into a summary request, sends it through the
 * repository, and reshapes the price breakdown of a returned summary for display. Every
 * fetchSummary overload ends in executeSummaryRequest, which cancels the request held in
 * pendingRequest before storing the new one, so this controller holds only the latest request. The
 * repository hands the summary, meta or error to the caller's callback. Set ancillariesEnabled
 * before calling buildPriceBreakdown if fast track and lounge rows should be offered.
 * handleSummaryError turns a failed fetch into view model state.
 */
package app.checkout4

import analytics.AnalyticsProvider
import android.app.Application
import checkout.model2.BreakdownItem
import checkout.model2.CheckoutEnd
import checkout.model2.CheckoutSummary
import checkout.model2.CheckoutSummaryMeta
import checkout.model2.DatePeriod
import com.soldevex.R
import com.soldevex.feature.checkout.data.model.CheckoutDetails
import com.soldevex.feature.checkout.data.model.PoeCheckoutModel
import com.soldevex.feature.checkout.data.model.PreBookCheckoutModel
import com.soldevex.feature.checkout.holextras.data.remote.request.AncillaryRequest
import com.soldevex.networkutil.exceptions.ApiException
import com.soldevex.networkutil.exceptions.NetworkException
import com.soldevex.uikit.v2.component.selector.monthly.MonthlyOption
import app.camera3.AnalyticsTracker
import app.camera3.FeatureFlagKey
import app.camera3.FeatureFlagSource
import featureflags.ApiErrorRetrofitRequest
import org.joda.time.DateTime
import org.joda.time.chrono.ISOChronology
import org.joda.time.format.ISODateTimeFormat
import app.checkout3.PoeCheckoutViewModel
import checkout.repository.CheckoutRepository
import request.CheckoutSummaryRequest
import app.analytics4.Ampli
import app.analytics4.MessagingEvents
import ui.viewmodel.BaseViewModel
import app.viewstate.Event
import app.viewstate.setError

class CheckoutSummaryController(
    val checkoutRepository: CheckoutRepository,
    val analytics: AnalyticsTracker,
    val ampli: Ampli,
    val context: Application,
    val featureFlagManager: FeatureFlagSource
) {

    /**
     * The request most recently sent through executeSummaryRequest. It is cancelled and replaced
     * on each new send.
     */
    var pendingRequest: ApiErrorRetrofitRequest<*>? = null

    /** The pending summary request under the name the pay-on-exit view model cancels it by. */
    var request: ApiErrorRetrofitRequest<*>?
        get() = pendingRequest
        set(value) { pendingRequest = value }
    /**
     * Gates the fast track and lounge rows in buildPriceBreakdown. While it is false, which is the
     * default, neither row is added, whatever the flags say.
     */
    var ancillariesEnabled = false

    /**
     * Rebuilds the breakdown in a fixed order: the insurance row, then the fast track row, then
     * the lounge row, then the original rows without insurance_price, then each add-on moved to
     * just before the last row. After that, every row's breakdownVisible is recomputed. A null or
     * empty breakdown skips the rebuild, and the summary only goes through the visibility pass.
     */
    fun buildPriceBreakdown(checkoutSummary: CheckoutSummary, supportLoungesFlexible: Boolean): CheckoutSummary {
        val breakdownCopy = mutableListOf<BreakdownItem>()
        var summary = checkoutSummary
        val summaryBreakdown = summary.price?.breakdown
        if (!summaryBreakdown.isNullOrEmpty()) {
            // The insurance row needs the flag on, flexible lounges off and a totalFee. An
            // existing insurance_price row is reused before a new one is made. Because the
            // original rows are re-added without insurance_price, a breakdown whose flag is off
            // loses that row entirely.
            if (featureFlagManager.getFlag(FeatureFlagKey(false, "enable_checkout_insurance")) && !supportLoungesFlexible) {
                summary.insuranceBreakdown?.totalFee?.let { insurancePrice ->
                    breakdownCopy.add(
                        summaryBreakdown.firstOrNull { it.key == "insurance_price" } ?: createBreakdownItem(
                            key = "insurance_price",
                            amount = insurancePrice.pennies,
                            currency = insurancePrice.currency,
                            value = insurancePrice.formatted,
                            selectable = false
                        )
                    )
                    // Pennies are divided by 100 for tracking, so 1250 is sent as 12.5. A
                    // breakdown with no final_price row reports 0.0 as the booking total.
                    ampli.trackInsurance(
                        numberOfInsurance = 1.0,
                        totalInsurancePrice = insurancePrice.pennies / 100.0,
                        insuranceApplication = MessagingEvents.Messaging.PPOM,
                        insurancePage = MessagingEvents.MessagingPageName.CHECKOUT,
                        totalBookingPrice = summaryBreakdown.firstOrNull { it.key == "final_price" }?.pennies?.let { it / 100.0 }
                            ?: 0.0
                    )
                }
            }
            // A fast_pass_fee row already in the breakdown is reused under the key fasttrack and
            // marked not temporary. With no such row, a row is built from the cheapest fast
            // track's price and marked temporary. No fast tracks means no row.
            if (ancillariesEnabled && featureFlagManager.getFlag(FeatureFlagKey(false, "show_fasttrack_checkout")) && !supportLoungesFlexible) {
                val fastTrackOptions = mutableListOf<BreakdownItem>()
                // The cheapest available fast track is offered
                summary.availableAncillaries?.fastTracks.orEmpty().minByOrNull { it.price }
                    ?.let { fastTrack ->
                        fastTrackOptions.add(
                            summaryBreakdown.firstOrNull { it.key == "fast_pass_fee" }?.copy(
                                key = "fasttrack",
                                isTemporary = false
                            )
                                ?: createBreakdownItem(
                                    key = "fasttrack",
                                    amount = fastTrack.price.pennies,
                                    currency = fastTrack.price.currency,
                                    value = fastTrack.price.formatted,
                                    selectable = true
                                ).copy(isTemporary = true)
                        )
                        // Swaps the single row for a copy that has the localized title, is visible
                        // and counts as a user choice.
                        fastTrackOptions.add(
                            fastTrackOptions.removeFirst().copy(
                                title = context.getString(R.string.airport_fast_track),
                                breakdownVisible = true,
                                userChoice = true
                            )
                        )
                    }

                breakdownCopy.addAll(fastTrackOptions)
            }
            if (ancillariesEnabled && featureFlagManager.getFlag(FeatureFlagKey(false, "show_lounges_checkout")) && !supportLoungesFlexible) {
                // Same steps as the fast track block, using airport_lounge_fee, the key
                // airportlounge and the cheapest lounge.
                val loungeOptions = mutableListOf<BreakdownItem>()
                // The cheapest available lounge is offered
                summary.availableAncillaries?.airportLounges.orEmpty().minByOrNull { it.price }
                    ?.let { lounge ->
                        loungeOptions.add(
                            summaryBreakdown.firstOrNull { it.key == "airport_lounge_fee" }?.copy(
                                key = "airportlounge",
                                isTemporary = false
                            )
                                ?: createBreakdownItem(
                                    key = "airportlounge",
                                    amount = lounge.price.pennies,
                                    currency = lounge.price.currency,
                                    value = lounge.price.formatted,
                                    selectable = true
                                ).copy(isTemporary = true)
                        )
                        loungeOptions.add(
                            loungeOptions.removeFirst().copy(
                                title = context.getString(R.string.airport_lounge),
                                breakdownVisible = true,
                                userChoice = true
                            )
                        )
                    }

                breakdownCopy.addAll(loungeOptions)
            }
            // The original rows come after the ancillary rows and keep their relative order.
            summaryBreakdown.filter { it.key != "insurance_price" }.forEach { breakdownCopy.add(it) }
            // Each add-on's type is lowercased and matched against row keys. A matching row is
            // removed and reinserted at size - 1, just before the last row. For example, with rows
            // [a, b, final] and an add-on matching b, b is removed to give [a, final] and
            // reinserted at index 1 to give [a, b', final]. A match on sms_confirmation_fee
            // becomes sms_confirmation_fee_no_toggle, and any other match becomes
            // sms_reminder_fee_no_toggle. Without a match, a default row is made from the raw
            // type.
            summary.checkoutAddons?.iterator()?.let { iterator ->
                while (iterator.hasNext()) {
                    val addon = iterator.next()
                    val optional = breakdownCopy.firstOrNull { it.key == addon.type.lowercase() }
                    optional?.let { breakdownCopy.remove(it) }
                    val newBreakdownItem =
                        optional?.copy(
                            key = if (addon.type.lowercase() == "sms_confirmation_fee") "sms_confirmation_fee_no_toggle" else "sms_reminder_fee_no_toggle"
                        ) ?: createBreakdownItem(addon.type, null, null, null, false)
                    // On an empty list the index coerces to 0 rather than -1, so the insert does
                    // not throw.
                    breakdownCopy.add((breakdownCopy.size - 1).coerceAtLeast(0), newBreakdownItem)

                    // enabled records whether the add-on matched an existing breakdown row.
                    analytics.logEvent(
                        id = context.getString(R.string.checkout_addon_update, addon.type),
                        props = mapOf(
                            "enabled" to (optional != null),
                            "price" to addon.price.value
                        ),
                        stamp = AnalyticsProvider.FIREBASE
                    )
                }
            }
        }
        // The copy is empty only when the original breakdown was null or empty, and then the
        // original price is kept.
        if (breakdownCopy.isNotEmpty()) {
            summary = summary.copy(price = summary.price?.copy(breakdown = breakdownCopy))
        }

        // Reads the original breakdown, before it was rebuilt. Any hidden row there makes
        // final_price visible.
        val hasBreakdownInfo = summaryBreakdown?.any { it.hidden } == true
        // Visibility is reassigned for every row. The listed fee, insurance and ancillary keys are
        // always shown, final_price depends on hidden rows or the flag, and every other key is
        // hidden. This overrides the breakdownVisible set earlier.
        summary.price?.breakdown?.let { breakdown ->
            return summary.copy(
                price = summary.price?.copy(
                    breakdown = breakdown.map {
                        it.copy(
                            breakdownVisible = when (it.key) {
                                "sms_confirmation_fee_no_toggle",
                                "transaction_fee", "insurance_price", "fasttrack", "airportlounge", "sms_reminder_fee_no_toggle" -> true
                                "final_price" -> hasBreakdownInfo || featureFlagManager.getFlag(FeatureFlagKey(false, "show_breakdown_in_final_price"))
                                else -> false
                            }
                        )
                    }
                )
            )
        }

        // Reached only when the summary has no price or no breakdown.
        return summary
    }

    /** As [fetchSummary] with a typed callback: the untyped [callback] gets the summary, meta and error. */
    fun fetchSummary(checkoutModel: CheckoutDetails, callback: app.callbacks.ResultCallback) {
        // The explicit Unit makes this lambda match the Function3 overload's Unit return type.
        fetchSummary(checkoutModel) { summary: CheckoutSummary?, meta: CheckoutSummaryMeta?, error: Throwable? ->
            callback.invoke(summary, meta, error)
            Unit
        }
    }

    /** [fetchSummary] with the outcome as a Result: the summary, or the error (a missing summary without error fails too). */
    fun fetchSummary(request: CheckoutDetails, onResult: (com.soldevex.data.model.Result<CheckoutSummary>) -> Unit) {
        fetchSummary(request) { summary: CheckoutSummary?, _: CheckoutSummaryMeta?, error: Throwable? ->
            onResult(if (summary != null) com.soldevex.data.model.Result.Success(summary) else com.soldevex.data.model.Result.Error(error))
        }
    }

    /**
     * Only the two known checkout types produce a request. Any other type builds nothing, sends
     * nothing and never calls the callback. The automotive flag is true only for a prebook model
     * whose isAndroidAuto is true.
     */
    fun fetchSummary(checkoutModel: CheckoutDetails, callback: Function3<CheckoutSummary?, CheckoutSummaryMeta?, Throwable?, Unit>) {
        val summaryRequest = when (checkoutModel) {
            is PreBookCheckoutModel -> {
                CheckoutSummaryRequest(checkoutModel.listingId).apply {
                    addDatePeriod(checkoutModel.startDateTime, checkoutModel.endDateTime)
                    // Each extra multi-book day becomes its own period after the main one. Its end
                    // must be a CheckoutEnd.EndDateTime, or the cast throws.
                    checkoutModel.multiBookCheckoutDates.forEach { day ->
                        addDatePeriod(
                            DatePeriod(
                                day.start.selectedDateTime,
                                (day.end.selectedEnd as CheckoutEnd.EndDateTime).dateTime
                            )
                        )
                    }

                    // A payment method with id -1 leaves paymentSourceId unset.
                    checkoutModel.paymentMethod?.takeIf { it.id != -1 }?.let {
                        paymentSourceId = it.id
                    }

                    vrm = checkoutModel.vehicle?.registration
                    quoteId = checkoutModel.summaryData?.quoteId
                    // evMode can only switch evOptIn on. When evMode is false, the field is left
                    // as the request already had it.
                    if (checkoutModel.evMode) {
                        this.evOptIn = true
                    }

                    enableCheckoutAddons = checkoutModel.addOns
                    withInsurance = checkoutModel.withInsurance

                    val endDateTime = checkoutModel.endDateTime
                    // Only monthly ends set monthlyApplicableDays. Weekdays maps to weekdays_only,
                    // SelectedDays maps to monthly_weekly_flex, and any other option gives null.
                    if (endDateTime is CheckoutEnd.Monthly) {
                        monthlyApplicableDays = when (endDateTime.option) {
                            is MonthlyOption.Weekdays -> {
                                "weekdays_only"
                            }

                            is MonthlyOption.SelectedDays -> {
                                "monthly_weekly_flex"
                            }

                            else -> {
                                null
                            }
                        }
                    }
                    // Holds the chosen days only for a monthly SelectedDays option, and null
                    // otherwise.
                    selectedDays = ((endDateTime as? CheckoutEnd.Monthly)?.option as? MonthlyOption.SelectedDays)?.selectedDays
                    // Each chosen ancillary becomes an AncillaryRequest. A missing arrival time is
                    // sent as an empty string, and a present one as a full ISO date-time with
                    // milliseconds and offset.
                    chosenBookingAncillaries = checkoutModel.chosenBookingAncillaries?.map { ancillary ->
                        val arrivalTime = ancillary.arrivalTime?.let {
                            // Converted to the ISO chronology in the same zone before formatting
                            val time = if (it.chronology !== ISOChronology.getInstance()) {
                                DateTime(
                                    it.millis,
                                    ISOChronology.getInstance(it.zone)
                                )
                            } else {
                                it
                            }
                            ISODateTimeFormat.dateTime().print(time) ?: ""
                        } ?: ""

                        // The unnamed arguments fill the remaining fields with nulls and empty
                        // strings. One of the code fields is filled below according to the type.
                        val additionalFields = AncillaryRequest.AdditionalFields(
                            adults = ancillary.adults,
                            arrivalTime = arrivalTime,
                            children = ancillary.children,
                            null,
                            null,
                            "",
                            ""
                        )

                        var ancillaryRequest =
                            AncillaryRequest(
                                type = ancillary.type,
                                additionalFields = additionalFields
                            )
                        // The ancillary's code goes into fasttrackcode or airportloungecode to
                        // match its type. Other types keep both codes empty.
                        if (ancillaryRequest.type == "fasttrack") {
                            ancillaryRequest = ancillaryRequest.copy(
                                additionalFields = ancillaryRequest.additionalFields.copy(
                                    fasttrackcode = ancillary.code
                                )
                            )
                        } else if (ancillaryRequest.type == "airportlounge") {
                            ancillaryRequest = ancillaryRequest.copy(
                                additionalFields = ancillaryRequest.additionalFields.copy(
                                    airportloungecode = ancillary.code
                                )
                            )
                        }

                        ancillaryRequest
                    }
                    concession = checkoutModel.parkingVoucherConcession
                    monthlyPayPeriod = checkoutModel.monthlyPayPeriod
                    eventId = checkoutModel.eventId
                    searchId = checkoutModel.searchId
                }
            }

            is PoeCheckoutModel -> {
                CheckoutSummaryRequest(checkoutModel.listingId).apply {
                    // A pay-on-exit request gets one date period when either bound is present, and
                    // none when both are null.
                    if (checkoutModel.startDateTime != null || checkoutModel.endDateTime != null) {
                        addDatePeriod(
                            DatePeriod(
                                checkoutModel.startDateTime,
                                checkoutModel.endDateTime
                            )
                        )
                    }

                    checkoutModel.paymentMethod?.takeIf { it.id != -1 }?.let { paymentMethod ->
                        paymentSourceId = paymentMethod.id
                    }

                    vrm = checkoutModel.vehicle?.registration
                    quoteId = checkoutModel.summaryData?.quoteId
                    barcode = checkoutModel.barcode

                    enableCheckoutAddons = checkoutModel.addOns
                    concession = checkoutModel.parkingVoucherConcession
                }
            }

            else -> null
        }

        summaryRequest?.let { request ->
            executeSummaryRequest(
                request,
                checkoutModel is PreBookCheckoutModel && checkoutModel.isAndroidAuto == true,
                callback
            )
        }
    }

    /** Sends a summary request the caller built itself (the extend checkout's quote). */
    fun fetchSummary(
        summaryRequest: CheckoutSummaryRequest,
        automotive: Boolean,
        callback: Function3<CheckoutSummary?, CheckoutSummaryMeta?, Throwable?, Unit>
    ) = executeSummaryRequest(summaryRequest, automotive, callback)

    private fun executeSummaryRequest(
        summaryRequest: CheckoutSummaryRequest,
        automotive: Boolean,
        callback: Function3<CheckoutSummary?, CheckoutSummaryMeta?, Throwable?, Unit>
    ) {
        // Cancelling first means the earlier request is dropped here before the new one takes its
        // place in pendingRequest.
        pendingRequest?.cancel()
        pendingRequest = checkoutRepository.fetchCheckoutSummary(
            summaryRequest,
            automotive,
            callback
        )
    }

    /**
     * Maps a failed summary fetch to view model state by error class. For API errors it then goes
     * by code. Network errors get a retry that reruns calculateAvailability, and anything else
     * shows a generic error.
     */
    fun handleSummaryError(viewModel: BaseViewModel, error: Throwable, calculateAvailability: () -> Unit) {
        when (error) {
            is ApiException -> {
                error.apiError.apply {
                    when (code) {
                        // Both codes log the config tag. Only a pay-on-exit view model also shows
                        // the error, so other view models show nothing.
                        5001, 5032 -> {
                            analytics.fetchConfig(R.string.dd_tag_error_checkout_init_fetch, AnalyticsProvider.FIREBASE)
                            if (viewModel is PoeCheckoutViewModel) viewModel.showError(null, error)
                        }

                        5011, 5012 -> {
                            // Nothing to show for these codes
                        }
                        // The end time comes from the error's out_read meta. If that is missing or
                        // fails to parse, it falls back to dateTimeRetriever for the current
                        // listing. isEnforceable is true only when the time came from meta.
                        8001 -> {
                            if (viewModel is PoeCheckoutViewModel) {
                                val outReadTime = runCatching {
                                    meta?.get("out_read")?.let { DateTime.parse(it) }
                                }.getOrNull()
                                val endDateTime = outReadTime ?: viewModel.dateTimeRetriever(
                                    viewModel.listingFieldViewModel.listing.value
                                )
                                val endDateState = viewModel.poeDatesFieldViewModel.endState
                                endDateState.value = endDateState.value?.copy(
                                    selectedEnd = CheckoutEnd.EndDateTime(endDateTime),
                                    isEnforceable = outReadTime != null
                                )
                            }
                        }
                        // Unlike the other codes, this one navigates on any view model, not just
                        // the pay-on-exit one.
                        8002 -> {
                            viewModel.navigationEvents.value = Event(PoeCheckoutViewModel.Navigation.ShowSummaryError)
                        }
                        else -> viewModel.showError(null, error)
                    }
                }
            }

            is NetworkException -> viewModel.setError(error) { calculateAvailability() }
            else -> viewModel.showError(null, error)
        }
    }

    /**
     * sms_confirmation_fee and sms_reminder_fee are renamed to their no_toggle keys. The title is
     * picked from the original key, and any unlisted key, including sms_reminder_fee and unknown
     * add-on types, gets the reminder text. Missing amount, currency and value default to 0, GBP
     * and "-". The userChoice argument comes from selectable.
     */
    private fun createBreakdownItem(key: String?, amount: Int?, currency: String?, value: String?, selectable: Boolean) =
        BreakdownItem(
            when (key) {
                "sms_confirmation_fee" -> "sms_confirmation_fee_no_toggle"
                "sms_reminder_fee" -> "sms_reminder_fee_no_toggle"
                else -> key
            },
            context.getString(
                when (key) {
                    "sms_confirmation_fee" -> R.string.sms_confirmation
                    "airportlounge" -> R.string.airport_lounge
                    "fasttrack" -> R.string.airport_fast_track
                    "insurance_price" -> R.string.insurance
                    else -> R.string.sms_reminder_text
                }
            ),
            amount ?: 0,
            currency ?: "GBP",
            value ?: "-",
            null,
            true,
            userChoice = selectable
        )
}
