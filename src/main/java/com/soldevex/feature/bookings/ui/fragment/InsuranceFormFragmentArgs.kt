/*
 * Builds the fragment's arguments from a navigation Bundle. The "form_input" key is required, but
 * the value stored under it may be null. fromBundle passes the Bundle to ArgsFactory.parseBundle,
 * which does the reading.
 */
package com.soldevex.feature.bookings.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.soldevex.feature.bookings.data.model.domain.soldevex.PpomDetailsFormInput
import java.io.Serializable

data class InsuranceFormFragmentArgs(val formInput: PpomDetailsFormInput?,) : NavArgs {
  object ArgsFactory {
    fun parseBundle(bundle: Bundle): InsuranceFormFragmentArgs {
      val tmpFormInput : PpomDetailsFormInput?
      bundle.classLoader = InsuranceFormFragmentArgs::class.java.classLoader
      when {
        bundle.containsKey("form_input") -> {
          // These checks are on the class itself, not on the stored value. If PpomDetailsFormInput
          // implements neither interface, parsing throws UnsupportedOperationException.
          if (Parcelable::class.java.isAssignableFrom(PpomDetailsFormInput::class.java) ||
              Serializable::class.java.isAssignableFrom(PpomDetailsFormInput::class.java)) {
            // The nullable cast accepts a stored null. A value of any other type throws
            // ClassCastException.
            tmpFormInput = bundle.get("form_input") as PpomDetailsFormInput?
          } else {
            throw UnsupportedOperationException(PpomDetailsFormInput::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
          }
        }
        else -> throw IllegalArgumentException("Required argument \"form_input\" is missing and does not have an android:defaultValue")
      }
      return InsuranceFormFragmentArgs(
          tmpFormInput,
      )
    }
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle) = ArgsFactory.parseBundle(bundle)
  }
}
