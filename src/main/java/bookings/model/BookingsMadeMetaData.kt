/*
 * Wraps the pagination details of a booking list in a serializable value with a fixed serial name.
 */
package bookings.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.soldevex.feature.bookings.data.model.domain.soldevex.BookingsMadeMetaData")
data class BookingsMadeMetaData(val pagination: PaginationMetaData)
