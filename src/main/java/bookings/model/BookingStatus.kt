/*
 * Enumerates booking states, each with a lowercase serial name and a readable label.
 */
package bookings.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.soldevex.feature.bookings.data.model.domain.soldevex.BookingStatus")
enum class BookingStatus(private val string: String, private val raw: String?) {

  @SerialName("active")
  ACTIVE("In Progress", "active"),

  @SerialName("upcoming")
  UPCOMING("Upcoming", "upcoming"),

  @SerialName("past")
  PAST("Past", "past"),

  @SerialName("cancellation_pending")
  CANCELLATION_PENDING("Cancellation pending", "cancellation pending"),

  @SerialName("cancelled")
  CANCELLED("Cancelled", "cancelled");

  /**
   * Returns the label rather than the constant name, so ACTIVE prints as "In Progress" in string
   * templates.
   */
  override fun toString() = string
}
