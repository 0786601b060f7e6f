/*
 * Finds the booking active right now on one listing for a suspended caller.
 * BookingRepository.getBookingForSpace runs it on the serial thread with the cached bookings. A
 * cache hit resumes the continuation here, and a miss passes the same continuation to
 * ActiveBookingListingCallback along with the first server page.
 */
package app.booking.flow

import app.booking3.isActive
import app.booking3.transformToLight
import bookings.model.LightBooking
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import kotlinx.coroutines.CancellableContinuation
import org.joda.time.DateTime
import kotlin.coroutines.resume

class ActiveBookingLookup(
    private val continuation: CancellableContinuation<Result<LightBooking?>>,
    private val repository: BookingRepository,
    private val listingSpace: JpListing,
) : (List<Booking>?) -> Unit {
    override fun invoke(bookings: List<Booking>?) {
        // Now, rounded to the nearest whole minute with halves going up: 10:15:30 becomes
        // 10:16:00, and 10:15:29 becomes 10:15:00.
        val time = DateTime().minuteOfHour().roundHalfCeilingCopy()
        // A null or empty list finds nothing and falls through to the server request.
        val activeBooking = bookings?.firstOrNull {
            it.listing.id == listingSpace.id && it.isActive(time)
        }
        if (activeBooking != null) {
            continuation.resume(Result.success(activeBooking.transformToLight()))
        } else {
            // Nothing active in the cache, so ask the server for the first page of bookings.
            repository.bookingRemoteDataSource.getBookingsMade(
                page = 1,
                statuses = null,
                isExpedited = false,
                callback = ActiveBookingListingCallback(
                    continuation = continuation,
                    repository = repository,
                    listing = listingSpace,
                ),
            )
        }
    }
}
