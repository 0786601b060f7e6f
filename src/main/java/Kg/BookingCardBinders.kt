package Kg

import app.booking.charging.BookingFormatter
import app.listing.model.Currency2
import payment.fromPenniesToPrice
import app.booking.charging.bindBookingDetails
import app.booking.charging.showLoadingState
import app.ui.binding.BookingDetailsBinding3
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking

// The booking card binders in the call form the landing rows use (the card as first argument).

internal fun showLoadingState(card: BookingDetailsBinding3) = card.showLoadingState()

internal fun bindBookingDetails(card: BookingDetailsBinding3, booking: Booking?, textFactory: BookingFormatter) =
    card.bindBookingDetails(booking, textFactory)

/** A whole number of pennies as a price in [currency] (the session tariff is counted in whole pennies). */
internal fun Int.fromPenniesToPrice(currency: Currency2?) = toDouble().fromPenniesToPrice(currency)
