/*
 * Converts a start/stop checkout model into a begin or end submission, returning null while any
 * required input is unset. Beginning needs a listing, vehicle and payment method, and marks Stripe
 * by a case-insensitive provider name. Ending needs a current session with timed tariffs set.
 */
package com.soldevex.feature.checkout.data.model

import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing

internal fun StartStopCheckoutModel.beginSubmissionModel(listing: JpListing?): BeginStartStopCheckoutSubmission? =
    when {
        // The non-null assertions below are reached only after these same properties pass the null
        // checks here.
        listing == null || paymentMethod == null || vehicle == null -> null
        else -> BeginStartStopCheckoutSubmission(
            listing = listing,
            vehicle = vehicle!!,
            paymentMethod = paymentMethod!!,
            reminderTimeMins = reminderTimeMins,
            isStripe = listing.paymentProvider?.name?.lowercase() == "stripe"
        )
    }

internal fun StartStopCheckoutModel.endSubmissionModel(): EndStartStopCheckoutSubmission? =
    when {
        // A session whose timed tariffs are null counts as not ready to end.
        currentSession == null
            || currentSession?.timedTariffs == null
            || paymentMethod == null
            || vehicle == null -> null
        else -> EndStartStopCheckoutSubmission(
            activeStartStopSession = currentSession!!,
            vehicle = vehicle!!,
            paymentMethod = paymentMethod!!
        )
    }
