/*
 * Wraps a booking as the navigation direction from EV space details to the EV charging screen. Its
 * arguments getter packs the booking into a new Bundle under the key "booking", trying Parcelable
 * before Serializable. Two instances are equal, and hash alike, exactly when their bookings are
 * equal.
 */
package app.navigation.handlers

import com.soldevex.jp.R

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import java.io.Serializable

class EvSpaceDetailsToEvChargingArgs(
  @JvmField
  val booking: Booking
) : NavDirections {
  public override val actionId: Int = R.id.actionNavigationEvSpaceDetailsToNavigationEvCharging

  @Suppress("CAST_NEVER_SUCCEEDS")
  public override val arguments: Bundle get() {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(Booking::class.java)) {
      result.putParcelable("booking", this.booking as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Booking::class.java)) {
      result.putSerializable("booking", this.booking as Serializable)
    } else {
      // Reached only when Booking implements neither interface; in that case every read of
      // arguments throws instead of producing a Bundle.
      throw UnsupportedOperationException(Booking::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other::class != this::class) return false

    other as EvSpaceDetailsToEvChargingArgs

    if (booking != other.booking) return false

    return true
  }

  public override fun hashCode(): Int {
    var result = booking.hashCode()
    return result
  }

  public override fun toString(): String {
    return "ActionNavigationEvSpaceDetailsToNavigationEvCharging(booking=$booking)"
  }
}
