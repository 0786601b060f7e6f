/*
 * Describes a navigation step to the register-user destination that packs a required
 * RegistrationConfig into its argument bundle under "config". The bundle is rebuilt on each read.
 * Equality, hashing and toString depend only on that config.
 */
package app.fragment.base

import com.soldevex.jp.R

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.soldevex.feature.usermanagement.ui.activity.RegistrationConfig
import java.io.Serializable

class RegisterUserNavAction(
  val config: RegistrationConfig
) : NavDirections {

  override val actionId: Int = R.id.toRegisterUser
  override val arguments: Bundle get() {
    val result = Bundle()
    // The check is made against the declared class, not the value. Parcelable wins over
    // Serializable. If the config type implements neither, every read of arguments throws
    // UnsupportedOperationException.
    if (Parcelable::class.java.isAssignableFrom(RegistrationConfig::class.java)) {
      result.putParcelable("config", this.config as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(RegistrationConfig::class.java)) {
      result.putSerializable("config", this.config as Serializable?)
    } else {
      throw UnsupportedOperationException(RegistrationConfig::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other == null || this::class!= other::class) {
      return false
    }
    val that = other as RegisterUserNavAction
    if (this.config != that.config) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    var result = 0
    result = 31 * result + config.hashCode()
    return result
  }

  override fun toString(): String {
    return "ToRegisterUser(config=" + config + ")"
  }
}
