package com.soldevex.feature.bookings.data.cache

import com.google.gson.reflect.TypeToken
import bookingdata.BookingIdFilter
import bookingdata.ExpiredBookingFilter
import bookingmodel.BookingPaymentsData
import bookingmodel.CachedBookingPayments
import filecache.JsonFileCache
import org.joda.time.DateTime
import storage.KeyValueStorage
import java.lang.reflect.Type
import bookings.model.BookingPayment

class BookingPaymentsCacheDataSource(kvStorage: KeyValueStorage) : JsonFileCache<List<CachedBookingPayments>>(kvStorage) {

    override fun cacheVersion() = 1

    override fun cacheFileName() = "file_cached_booking_payments"

    override fun cacheType(): Type = object : TypeToken<List<CachedBookingPayments>>() {}.type

    /**
     * For a given [bookingId], checks the cache for a cached list of its payments.
     * If they are available and not expired, then returns them. Returns null otherwise.
     */
    fun getPaymentsForBooking(bookingId: Int): List<BookingPayment>? {
        // A missing or unreadable cache counts as empty, so the booking is not found and null is
        // returned.
        val previousCache = readCache() ?: listOf()
        val previousPayments = previousCache.find { booking ->
            booking.data.bookingId == bookingId
        }
        // Expired entries are removed and the cache is rewritten before returning null, so the
        // stale payments are not found again later.
        if (previousPayments != null && previousPayments.isExpired()) {
            val updatedCache = previousCache.toMutableList()
            updatedCache.removeAll(ExpiredBookingFilter(bookingId))
            writeCache(updatedCache, null)
            return null
        } else {
            return previousPayments?.data?.payments
        }
    }

    /**
     * Writes in the cache the [payments] of the booking with the ID [bookingId], together with an expiry date
     */
    fun savePayments(bookingId: Int, payments: List<BookingPayment>?) {
        // Copied to a mutable list because the cache is read back as a read-only List.
        val currentCache = (readCache() ?: mutableListOf()).toMutableList()
        val expiryDate = DateTime().J(15)
        // Entries matching BookingIdFilter are dropped before the new one is added, so repeated
        // saves do not pile up.
        currentCache.removeAll(BookingIdFilter(bookingId))
        // Null payments only remove the old entry and add nothing.
        payments?.let { currentCache.add(CachedBookingPayments(data = BookingPaymentsData(bookingId, it), expiredDate = expiryDate)) }
        writeCache(currentCache, null)
    }
}
