/*
 * Runs a refund price check for one booking and wraps the remote result with toResource.
 */
package app.booking.flow

import com.soldevex.data.model.toResource

class RefundPriceCheckCoroutine(
    private val repository: BookingRepository,
    private val bookingId: Int
) {

    suspend operator fun invoke() =
        repository.bookingRemoteDataSource.refundPriceCheck(bookingId).toResource()
}
