/*
 * Describes a navigation action that carries only a registration config. It writes the config into
 * a Bundle under the key config and compares instances by that config alone.
 */
package app.fragment.base

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.soldevex.feature.usermanagement.ui.activity.RegistrationConfig
import java.io.Serializable

class ToRegisterUserDirections(
  val config: RegistrationConfig
) : NavDirections {
  /**
   * This id differs from the one the two login directions classes share.
   */
  override val actionId: Int = 2131429563

  override val arguments: Bundle
    get() {
      val result = Bundle()
      // Parcelable is tried first and Serializable second. A config type with neither makes every
      // read of arguments throw UnsupportedOperationException.
      if (Parcelable::class.java.isAssignableFrom(RegistrationConfig::class.java)) {
        result.putParcelable("config", this.config as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(RegistrationConfig::class.java)) {
        result.putSerializable("config", this.config as Serializable)
      } else {
        throw UnsupportedOperationException(RegistrationConfig::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ToRegisterUserDirections) return false
    if (this.config != other.config) return false
    return true
  }

  override fun hashCode(): Int {
    var result = config.hashCode()
    return result
  }

  override fun toString(): String {
    return "ToRegisterUser(config=$config)"
  }
}
