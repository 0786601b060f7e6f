/*
 * Carries an optional PpomDetailsFormInput as a navigation action. actionId names the
 * breakdown-to-form action, and arguments packs the input into a new Bundle under "form_input",
 * choosing parcel or serializable storage from the input class's type at runtime.
 */
package app.booking.detail

import com.soldevex.jp.R

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.soldevex.feature.bookings.data.model.domain.soldevex.PpomDetailsFormInput
import java.io.Serializable

data class ActionBreakdownToForm(
  public val formInput: PpomDetailsFormInput?,
) : NavDirections {
  public override val actionId: Int get() = R.id.action_breakdown_to_form

  public override val arguments: Bundle get() {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(PpomDetailsFormInput::class.java)) {
      // A null formInput is still written, so the receiving side finds the key present with a null
      // value.
      result.putParcelable("form_input", this.formInput as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(PpomDetailsFormInput::class.java)) {
      result.putSerializable("form_input", this.formInput as Serializable?)
    } else {
      throw UnsupportedOperationException(PpomDetailsFormInput::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }
}
