/*
 * Carries a booking as the argument for navigating from the EV space details screen to the access
 * instructions screen. The navigation library reads actionId and arguments. Each read of arguments
 * builds a fresh Bundle holding the booking under the key "booking". Equality and hashing depend
 * only on the booking, so two directions with equal bookings compare equal.
 */
package app.navigation.handlers

import com.soldevex.jp.R

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import java.io.Serializable

class EvSpaceDetailsToAccessInstructionsArgs(
  @JvmField
  val booking: Booking
) : NavDirections {
  public override val actionId: Int = R.id.actionNavigationEvSpaceDetailsToNavigationEvAccessInstructions

  @Suppress("CAST_NEVER_SUCCEEDS")
  public override val arguments: Bundle get() {
    val result = Bundle()
    // The check runs at runtime against the declared Booking type; if Booking implements both
    // interfaces, Parcelable wins because it is tested first.
    if (Parcelable::class.java.isAssignableFrom(Booking::class.java)) {
      result.putParcelable("booking", this.booking as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Booking::class.java)) {
      result.putSerializable("booking", this.booking as Serializable)
    } else {
      throw UnsupportedOperationException(Booking::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Compares exact classes rather than using an instance check, so an object of any other class
    // never matches.
    if (other == null || other::class != this::class) return false

    other as EvSpaceDetailsToAccessInstructionsArgs

    if (booking != other.booking) return false

    return true
  }

  public override fun hashCode(): Int {
    var result = booking.hashCode()
    return result
  }

  public override fun toString(): String {
    return "ActionNavigationEvSpaceDetailsToNavigationEvAccessInstructions(booking=$booking)"
  }
}
