/*
 * Keeps one list of per-booking payment entries in a versioned file cache, and stamps each entry
 * with an expiry 15 minutes after it is stored. A read scans the list for the first entry with the
 * booking id. If that entry reports itself expired, the read removes it, rewrites the list and
 * returns null as a miss. A write drops any entry for the booking, adds a fresh one unless the
 * payments are null, and rewrites the whole list.
 */
package bookings.cache

import app.cache.CacheDataSource
import app.storage2.StorageProvider
import booking.cache.BookingPaymentsCacheEntry
import booking.cache.BookingPaymentsCacheModel
import bookings.model.BookingPayment
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import org.joda.time.DateTime

/**
 * Editable file cache for booking payments
 */
class BookingPaymentsFileCache(storage: StorageProvider) :
    CacheDataSource<List<BookingPaymentsCacheEntry>>(storage) {

    public override fun getFileName(): String =
        "file_cached_booking_payments"

    override fun getSerializer(): KSerializer<List<BookingPaymentsCacheEntry>> =
        ListSerializer(BookingPaymentsCacheEntry.serializer())

    override fun getCacheVersion(): Int =
        1

    suspend fun getBookingPayments(bookingId: Int): List<BookingPayment>? {
        // A missing or unreadable cache counts as an empty list, so the lookup is simply a miss.
        val results = this.read().orEmpty()
        val bookingPayments = results.firstOrNull { it.data.bookingId == bookingId }
        // Both an absent entry and an expired one give null, so callers cannot tell the two apart.
        return if (bookingPayments != null && bookingPayments.isExpired) {
            // delete the stale entry after its been accessed
            results.toMutableList().apply {
                removeAll { it.data.bookingId == bookingId }
                insert(this, null)
            }
            null
        } else {
            bookingPayments?.data?.payments
        }
    }

    public suspend fun storeBookingPayments(
        bookingId: Int,
        bookingPayments: List<BookingPayment>?
    ) {
        val results = this.read()?.toMutableList() ?: mutableListOf()
        // An entry stored at 10:00 gets an expiry of 10:15 on the device clock.
        val expiryDate = DateTime()
            .plusMinutes(15)
        // ensure only the most recent result is kept
        results.removeAll { it.data.bookingId == bookingId }

        // Passing null payments leaves the booking with no cached entry, which clears it.
        if (bookingPayments != null) {
            results.add(
                BookingPaymentsCacheEntry(
                    data = BookingPaymentsCacheModel(
                        bookingId = bookingId,
                        payments = bookingPayments
                    ),
                    expiry = expiryDate
                )
            )
        }

        insert(results, null)
    }
}
