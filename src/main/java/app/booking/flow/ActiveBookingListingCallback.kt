package app.booking.flow

import bookings.model.BookingStatus
import bookings.model.BookingsMadePage
import bookings.model.LightBooking
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * Resumes with a Result: the listing's active booking, null when there is none, or the error.
 */
internal class ActiveBookingListingCallback(
        private val continuation : CancellableContinuation<Result<LightBooking?>>,
        private val repository: BookingRepository,
        private val listing: JpListing) : Function2<BookingsMadePage?, Throwable?, Unit> {
    override fun invoke(it: BookingsMadePage?, throwable: Throwable?) {
        if (throwable == null) {
            // The page is cached only when no error came with it.
            repository.cacheRecentBooking(it)
        }

        val booking = it?.bookings?.firstOrNull {
            it.listingId == listing.id && it.status == BookingStatus.ACTIVE
        }

        // A matching booking wins even if an error was also passed. The error is a failure only when
        // nothing matches.
        if (booking != null) {
            continuation.resume(Result.success(booking))
        } else if (throwable != null) {
            continuation.resume(Result.failure(throwable))
        } else {
            continuation.resume(Result.success(null))
        }
    }
}
