/*
 * Rebuilds navigation arguments from a Bundle. fromBundle first sets the bundle's class loader to
 * this class's loader so that a parcelled PpomDetailsFormInput can be unmarshalled. It then reads
 * "form_input" when that key is present and gives null when it is absent.
 */
package app.booking.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.soldevex.feature.bookings.data.model.domain.soldevex.PpomDetailsFormInput
import java.io.Serializable

data class InsuranceBreakdownFragmentArgs(
  val formInput: PpomDetailsFormInput? = null,
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): InsuranceBreakdownFragmentArgs {
      bundle.classLoader = InsuranceBreakdownFragmentArgs::class.java.classLoader
      val __formInput : PpomDetailsFormInput?
      if (bundle.containsKey("form_input")) {
        // Throws only when PpomDetailsFormInput is neither Parcelable nor Serializable, the same
        // rule ActionBreakdownToForm applies when writing this key.
        if (Parcelable::class.java.isAssignableFrom(PpomDetailsFormInput::class.java) ||
            Serializable::class.java.isAssignableFrom(PpomDetailsFormInput::class.java)) {
          __formInput = bundle.get("form_input") as PpomDetailsFormInput?
        } else {
          throw UnsupportedOperationException(PpomDetailsFormInput::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __formInput = null
      }
      return InsuranceBreakdownFragmentArgs(__formInput)
    }
  }
}
