package landingui

import bookings.model.LightBooking

/** A row of the home screen's landing actions list. */
object LandingActionViewHolder {
    /** Told when the user rates a past booking shown in a row. */
    interface Listener {
        fun onRatingSelected(booking: LightBooking, rating: Float)
    }
}
