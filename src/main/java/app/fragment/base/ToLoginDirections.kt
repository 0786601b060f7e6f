/*
 * Describes a navigation action that carries a registration config and a model. It packs both into
 * a Bundle when asked and compares instances by those two values.
 */
package app.fragment.base

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.soldevex.feature.usermanagement.data.model.RegistrationModel
import com.soldevex.feature.usermanagement.ui.activity.RegistrationConfig
import java.io.Serializable

class ToLoginDirections(
  val config: RegistrationConfig,
  val model: RegistrationModel
) : NavDirections {
  /**
   * The two login directions classes share this action id.
   */
  override val actionId: Int = 2131429561

  override val arguments: Bundle
    get() {
      val result = Bundle()
      // The check runs on the declared class, not on the instance, and Parcelable wins when a type
      // is both. A class that is neither throws only when arguments is read, never at
      // construction. A fresh Bundle is built on every read.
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
    if (other !is ToLoginDirections) return false
    if (this.config != other.config) return false
    if (this.model != other.model) return false
    return true
  }

  override fun hashCode(): Int {
    // Hashes combine with a multiplier of 31: a config hash of 1 and a model hash of 2 give 31 * 1
    // + 2 = 33.
    var result = config.hashCode()
    result = 31 * result + model.hashCode()
    return result
  }

  override fun toString(): String {
    return "ToLogin(config=$config, model=$model)"
  }
}
