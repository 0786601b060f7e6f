/*
 * Converts the register-user screen's single required RegistrationConfig between a Bundle and a
 * typed object. toBundle writes it under "registrationConfig" and fromBundle reads that same key
 * back, so both must keep the key in step.
 */
package app.fragment.base

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.soldevex.feature.usermanagement.ui.activity.RegistrationConfig

/**
 * Arguments of the register-user screen: the registration's launch config under
 * "registrationConfig" (required, no default). NavArgsLazy builds it through fromBundle.
 */
data class RegisterUserFragmentArgs(
  val registrationConfig: RegistrationConfig
) : NavArgs {

  fun toBundle(): Bundle = Bundle().apply { putParcelable("registrationConfig", registrationConfig as Parcelable) }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RegisterUserFragmentArgs {
      // The Bundle needs this class loader to recreate the RegistrationConfig when it unparcels.
      bundle.setClassLoader(RegisterUserFragmentArgs::class.java.classLoader)
      // A missing key and a stored null are told apart: each throws IllegalArgumentException with
      // its own message.
      if (!bundle.containsKey("registrationConfig")) {
        throw IllegalArgumentException("Required argument \"registrationConfig\" is missing and does not have an android:defaultValue")
      }
      @Suppress("DEPRECATION")
      val registrationConfig = bundle.getParcelable<RegistrationConfig>("registrationConfig")
        ?: throw IllegalArgumentException("Argument \"registrationConfig\" is marked as non-null but was passed a null value.")
      return RegisterUserFragmentArgs(registrationConfig)
    }
  }
}
