/*
 * Holds the two optional values a registration screen receives, a RegistrationConfig and a
 * RegistrationModel, and rebuilds them from a Bundle through fromBundle. A missing key yields null
 * for that field. Two instances are equal only when both config and model are equal.
 */
package app.fragment.base

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.soldevex.feature.usermanagement.data.model.RegistrationModel
import com.soldevex.feature.usermanagement.ui.activity.RegistrationConfig
import java.io.Serializable

class RegistrationFragmentArgs(val config: RegistrationConfig? = null,
  val model: RegistrationModel? = null
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other == null || this::class!= other::class) {
      return false
    }
    val that = other as RegistrationFragmentArgs
    if (this.config != that.config) {
      return false
    }
    if (this.model != that.model) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    var result = 0
    // Fields are combined by multiplying by 31, with a null field counting as 0. For example, a
    // config hash of 5 and a null model give 31*5 + 0 = 155.
    result = 31 * result + (config?.hashCode() ?: 0)
    result = 31 * result + (model?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "LoginFragmentArgs(config=" + config + ", model=" + model + ")"
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RegistrationFragmentArgs {
      // The class loader is set before any get call so that the bundle can unpack this app's
      // Parcelable classes.
      bundle.classLoader = RegistrationFragmentArgs::class.java.classLoader
      val __config : RegistrationConfig?
      if (bundle.containsKey("config")) {
        // The check covers the declared type only. If the stored object is of some other type, the
        // cast below throws ClassCastException.
        if (Parcelable::class.java.isAssignableFrom(RegistrationConfig::class.java) || Serializable::class.java.isAssignableFrom(RegistrationConfig::class.java)) {
          __config = bundle.get("config") as RegistrationConfig?
        } else {
          throw UnsupportedOperationException(RegistrationConfig::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __config = null
      }
      val __model : RegistrationModel?
      if (bundle.containsKey("model")) {
        if (Parcelable::class.java.isAssignableFrom(RegistrationModel::class.java) || Serializable::class.java.isAssignableFrom(RegistrationModel::class.java)) {
          __model = bundle.get("model") as RegistrationModel?
        } else {
          throw UnsupportedOperationException(RegistrationModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __model = null
      }
      return RegistrationFragmentArgs(__config, __model)
    }
  }
}
