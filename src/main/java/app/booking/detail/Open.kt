package app.booking.detail

/**
 * The screens the bookings list asks its host activity to open, each for a result under
 * [requestCode] (the list reloads on the results it is told of in onActivityResult).
 */
interface Open {
    /** The receipt of the booking [bookingId]; [arg] is passed through to the receipt screen. */
    fun openBookingReceipt(bookingId: Int, arg: Any, requestCode: Int)

    /** The details of the listing (car park) [listingId]. */
    fun openParkingListingDetail(listingId: Int, requestCode: Int)

    /** The review form for the car park [sellerId] named [hostName]. */
    fun openWriteReviewFragment(sellerId: Int, hostName: String?, requestCode: Int)
}
