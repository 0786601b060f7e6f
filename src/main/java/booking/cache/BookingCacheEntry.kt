/*
 * Pairs one Booking with a nullable Joda expiry so it can be cached as ExpiringData and stored
 * through kotlinx.serialization.
 */
package booking.cache

import app.serialization.DateTimeSerializer
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import expiry.ExpiringData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

/**
 * Expiry needs DateTimeSerializer because Joda DateTime has no built-in kotlinx serializer.
 */
@Serializable
@SerialName("com.soldevex.feature.bookings.data.model.cache.BookingCacheEntry")
data class BookingCacheEntry(
    override val data: Booking,
    @Serializable(DateTimeSerializer::class)
    override val expiry: DateTime?
) : ExpiringData<Booking>
