package com.soldevex.feature.bookings.ui.fragment.details

import app.checkout5.ExtendCheckoutFormModel
import checkout.model2.CheckoutContractResult
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking

/** The form of an extension checkout of this booking. */
fun Booking.getExtendCheckoutFormModel(): ExtendCheckoutFormModel = ExtendCheckoutFormModel(id)

/** The checkout's outcome carried by this result (the result itself: the booking made, if any). */
val CheckoutContractResult.checkout_result: CheckoutContractResult get() = this
