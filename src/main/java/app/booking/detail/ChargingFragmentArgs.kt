/*
 * Rebuilds the charging screen's navigation arguments from a Bundle that must hold a non-null
 * Booking under the key "booking". fromBundle checks the key, then the Booking class, then the
 * value, and throws at the first failure.
 */
package app.booking.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import java.io.Serializable

data class ChargingFragmentArgs(
    val booking: Booking
) : NavArgs {

    companion object {
        @SuppressWarnings("unchecked")
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChargingFragmentArgs {
            // Set before reading so the bundle can unpack the Booking with this app's classes.
            bundle.classLoader = ChargingFragmentArgs::class.java.classLoader
            if (bundle.containsKey("booking")) {
                if (Parcelable::class.java.isAssignableFrom(Booking::class.java) || Serializable::class.java.isAssignableFrom(
                        Booking::class.java
                    )
                ) {
                    // A present key holding null is rejected like a missing one, and a value of
                    // another type fails the cast with ClassCastException.
                    val booking = bundle.get("booking") as Booking?
                        ?: throw IllegalArgumentException("Argument \"booking\" is marked as non-null but was passed a null value.")
                    return ChargingFragmentArgs(booking = booking)
                } else {
                    throw UnsupportedOperationException(Booking::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"booking\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
