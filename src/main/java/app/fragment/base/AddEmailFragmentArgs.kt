/*
 * Carries one optional text argument, existingEmail, for a screen and rebuilds it from a Bundle.
 * Equality, hashing and the text form all depend on that single value.
 */
package app.fragment.base

import android.os.Bundle
import androidx.navigation.NavArgs

class AddEmailFragmentArgs(
  val existingEmail: String? = null
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AddEmailFragmentArgs) return false
    if (this.existingEmail != other.existingEmail) return false
    return true
  }

  override fun hashCode(): Int {
    // A null email hashes to 0, so two instances without an email are equal and share a hash.
    var result = existingEmail?.hashCode() ?: 0
    return result
  }

  override fun toString(): String {
    return "AddEmailFragmentArgs(existingEmail=$existingEmail)"
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AddEmailFragmentArgs {
      bundle.setClassLoader(AddEmailFragmentArgs::class.java.classLoader)
      val __existingEmail : String?
      if (bundle.containsKey("existingEmail")) {
        __existingEmail = bundle.getString("existingEmail")
      } else {
        __existingEmail = null
      }
      return AddEmailFragmentArgs(__existingEmail)
    }
  }
}
