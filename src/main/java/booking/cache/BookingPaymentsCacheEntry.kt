/*
 * Caches a BookingPaymentsCacheModel with a nullable expiry as ExpiringData, stored through
 * kotlinx.serialization.
 */
package booking.cache

import app.serialization.DateTimeSerializer
import expiry.ExpiringData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

/**
 * A plain class, so two entries are equal only by identity, not by field values.
 */
@Serializable
@SerialName("com.soldevex.feature.bookings.data.model.cache.BookingPaymentsCacheEntry")
class BookingPaymentsCacheEntry(
    override val data: BookingPaymentsCacheModel,
    @Serializable(DateTimeSerializer::class)
    override val expiry: DateTime?
) : ExpiringData<BookingPaymentsCacheModel>
