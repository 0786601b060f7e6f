/*
 * Rebuilds the booking-details screen arguments from a navigation Bundle. fromBundle hands off to
 * BundleReader.create, which requires a non-null "booking" entry and reads an optional
 * "isFromCheckout" flag.
 */
package com.soldevex.feature.bookings.ui.fragment.details

import android.os.Bundle
import android.os.Parcelable
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import java.io.Serializable
import androidx.navigation.NavArgs

data class EvDriverBookingDetailsFragmentArgs(
    val booking: Booking,
    val isFromCheckout: Boolean,
) : NavArgs {

    object BundleReader {
        fun create(bundle: Bundle): EvDriverBookingDetailsFragmentArgs {
            // The class loader is set before any read so that a parcelled Booking can be
            // unmarshalled with this module's classes.
            bundle.classLoader = EvDriverBookingDetailsFragmentArgs::class.java.classLoader

            val booking: Booking?

            if (!bundle.containsKey("booking")) {
                throw IllegalArgumentException("Required argument \"booking\" is missing and does not have an android:defaultValue")
            }

            // The check is made on the Booking class, not on the stored value, so it passes or
            // fails the same way for every bundle.
            if (Parcelable::class.java.isAssignableFrom(Booking::class.java) || Serializable::class.java.isAssignableFrom(Booking::class.java)) {
                booking = bundle.get("booking") as Booking?
            } else {
                throw UnsupportedOperationException(Booking::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            if (booking == null) {
                throw IllegalArgumentException("Argument \"booking\" is marked as non-null but was passed a null value.")
            }

            // A missing key and a stored false both give false.
            val isFromCheckout = if (bundle.containsKey("isFromCheckout")) bundle.getBoolean("isFromCheckout") else false
            return EvDriverBookingDetailsFragmentArgs(booking, isFromCheckout)
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EvDriverBookingDetailsFragmentArgs {
            return BundleReader.create(bundle)
        }
    }
}
