package com.soldevex.feature.bookings.data.model.domain.soldevex

import payment.Price

/**
 * A booking's insurance breakdown as the API returns it (the data of the insurance price
 * response) and the breakdown view model holds it: each insured item's price by its name.
 */
typealias InsuranceDetails = Map<String, Price>

/**
 * The link to the insurance terms that the breakdown screen opens. The breakdown the API returns
 * carries no such link, so there is none and the screen's link opens nothing.
 */
val InsuranceDetails.termsUrl: String?
    get() = null
