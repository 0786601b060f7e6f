/*
 * Builds a pay-on-exit NormalCheckoutSubmission from a PoeCheckoutModel and checks its end time
 * against validation data, and both need summaryData to be loaded first.
 */
package com.soldevex.feature.checkout.data.model

import checkout.model2.CheckoutEnd
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing

/**
 * Returns false when any value in the chain is null, and only the first validation entry is
 * compared.
 */
fun isParkingCurrentlyWithinValidationUntil(
    model: PoeCheckoutModel?
): Boolean = model?.summaryData?.validation
    ?.data?.getOrNull(0)
    ?.let { model.endDateTime?.isBefore(it.endTime) }
    ?: false

fun PoeCheckoutModel.submissionModel(listing: JpListing?): NormalCheckoutSubmission? {
    // Values are copied to locals because the model's var properties cannot be smart-cast after
    // the null checks below.
    val startDateTime = startDateTime
    val endDateTime = this.endDateTime
    val paymentMethod = paymentMethod
    val vehicle = vehicle
    val quoteId = this.summaryData?.quoteId
    val price = this.summaryData?.price
    val addOns = addOns

    return if (listing == null ||
        startDateTime == null ||
        endDateTime == null ||
        paymentMethod == null ||
        vehicle == null ||
        quoteId == null ||
        price == null
    ) null
    else NormalCheckoutSubmission(
        CheckoutType.PAY_ON_EXIT,
        listing,
        startDateTime,
        CheckoutEnd.EndDateTime(endDateTime),
        vehicle,
        paymentMethod,
        price,
        quoteId,
        addOns = addOns
    )
}
