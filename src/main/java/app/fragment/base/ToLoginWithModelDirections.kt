/*
 * Matches ToLoginDirections field for field: same action id, same config and model keys, same
 * equality and hashing. Because equals checks the exact class, an instance of this class never
 * equals a ToLoginDirections holding the same values.
 */
package app.fragment.base

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.soldevex.feature.usermanagement.data.model.RegistrationModel
import com.soldevex.feature.usermanagement.ui.activity.RegistrationConfig
import java.io.Serializable

class ToLoginWithModelDirections(
  val config: RegistrationConfig,
  val model: RegistrationModel
) : NavDirections {
  override val actionId: Int = 2131429561

  override val arguments: Bundle
    get() {
      val result = Bundle()
      // Each read builds a new Bundle. Parcelable is preferred over Serializable, and a declared
      // type with neither throws UnsupportedOperationException at that read rather than when the
      // object is created.
      if (Parcelable::class.java.isAssignableFrom(RegistrationConfig::class.java)) {
        result.putParcelable("config", this.config as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(RegistrationConfig::class.java)) {
        result.putSerializable("config", this.config as Serializable)
      } else {
        throw UnsupportedOperationException(RegistrationConfig::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (Parcelable::class.java.isAssignableFrom(RegistrationModel::class.java)) {
        result.putParcelable("model", this.model as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(RegistrationModel::class.java)) {
        result.putSerializable("model", this.model as Serializable)
      } else {
        throw UnsupportedOperationException(RegistrationModel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ToLoginWithModelDirections) return false
    if (this.config != other.config) return false
    if (this.model != other.model) return false
    return true
  }

  override fun hashCode(): Int {
    // Order matters: swapping the hashes, config 2 and model 1, gives 31 * 2 + 1 = 63 instead of
    // 33.
    var result = config.hashCode()
    result = 31 * result + model.hashCode()
    return result
  }

  override fun toString(): String {
    return "ToLogin(config=$config, model=$model)"
  }
}
