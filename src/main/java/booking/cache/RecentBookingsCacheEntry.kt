/*
 * Caches a BookingsMadePage of recent bookings with a nullable expiry as ExpiringData, stored
 * through kotlinx.serialization.
 */
package booking.cache

import app.serialization.DateTimeSerializer
import bookings.model.BookingsMadePage
import expiry.ExpiringData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

/**
 * The page itself is nullable, so an entry can carry an expiry with no page.
 */
@Serializable
@SerialName("com.soldevex.feature.bookings.data.model.cache.RecentBookingsCacheEntry")
class RecentBookingsCacheEntry(
    override val data: BookingsMadePage?,
    @Serializable(DateTimeSerializer::class)
    override val expiry: DateTime?
) : ExpiringData<BookingsMadePage?>
