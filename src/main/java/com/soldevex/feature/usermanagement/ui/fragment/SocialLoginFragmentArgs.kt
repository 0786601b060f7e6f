/*
 * Holds the sign-in screen's navigation arguments and parses them from a Bundle. The "config"
 * argument is required and non-null, while "model" is optional.
 */
package com.soldevex.feature.usermanagement.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.soldevex.feature.usermanagement.data.model.RegistrationModel
import com.soldevex.feature.usermanagement.ui.activity.RegistrationConfig
import java.io.Serializable

public data class SocialLoginFragmentArgs(
  public val config: RegistrationConfig,
  public val model: RegistrationModel? = null,
) : NavArgs {
  public companion object {
    @JvmStatic
    @Suppress("DEPRECATION")
    public fun fromBundle(bundle: Bundle): SocialLoginFragmentArgs {
      // Sets the class loader so custom Parcelable classes can be unmarshalled from the bundle.
      bundle.setClassLoader(SocialLoginFragmentArgs::class.java.classLoader)
      // A missing "config" key fails immediately, because this argument has no default value.
      if (!bundle.containsKey("config")) {
        throw IllegalArgumentException("Required argument \"config\" is missing and does not have an android:defaultValue")
      }
      if (!Parcelable::class.java.isAssignableFrom(RegistrationConfig::class.java) &&
          !Serializable::class.java.isAssignableFrom(RegistrationConfig::class.java)) {
        throw UnsupportedOperationException(RegistrationConfig::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // The untyped get is cast; a key that is present but holds null is rejected just below.
      val config = bundle.get("config") as RegistrationConfig?
      if (config == null) {
        throw IllegalArgumentException("Argument \"config\" is marked as non-null but was passed a null value.")
      }
      val model: RegistrationModel?
      if (bundle.containsKey("model")) {
        if (!Parcelable::class.java.isAssignableFrom(RegistrationModel::class.java) &&
            !Serializable::class.java.isAssignableFrom(RegistrationModel::class.java)) {
          throw UnsupportedOperationException(RegistrationModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        model = bundle.get("model") as RegistrationModel?
      } else {
        model = null
      }
      return SocialLoginFragmentArgs(config, model)
    }
  }
}
