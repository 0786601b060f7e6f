package com.soldevex.feature.checkout.data.model

import checkout.model2.CheckoutEnd
import org.joda.time.DateTime

/** The checkout form that the field bindings feed: the pre-book checkout model. */
typealias CheckoutFormData = PreBookCheckoutModel

/** One extra date range of a multi-book checkout. */
typealias MultiBookDate = MultiBookCheckoutDate

/** The form with other multi-book dates. */
fun PreBookCheckoutModel.copy(additionalTimes: List<MultiBookCheckoutDate>): PreBookCheckoutModel =
    copy(multiBookCheckoutDates = additionalTimes)

/** The form with another start time. */
fun PreBookCheckoutModel.copy(startTime: DateTime?): PreBookCheckoutModel =
    copy(startDateTime = startTime)

/** The form with another end. */
fun PreBookCheckoutModel.copy(endTime: CheckoutEnd): PreBookCheckoutModel =
    copy(endDateTime = endTime)
