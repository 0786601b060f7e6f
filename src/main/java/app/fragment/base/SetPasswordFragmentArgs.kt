/*
 * Holds the required postCheckout flag for a screen and rebuilds it from a Bundle. Equality,
 * hashing and the text form depend on that flag alone.
 */
package app.fragment.base

import android.os.Bundle
import androidx.navigation.NavArgs

class SetPasswordFragmentArgs(
  val postCheckout: Boolean
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SetPasswordFragmentArgs) return false
    if (this.postCheckout != other.postCheckout) return false
    return true
  }

  override fun hashCode(): Int {
    return postCheckout.hashCode()
  }

  override fun toString(): String {
    return "SetPasswordFragmentArgs(postCheckout=$postCheckout)"
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SetPasswordFragmentArgs {
      bundle.setClassLoader(SetPasswordFragmentArgs::class.java.classLoader)
      val __postCheckout : Boolean
      // The flag has no fallback value. A Bundle without the key throws IllegalArgumentException
      // instead of reading as false, so every caller must set it.
      if (bundle.containsKey("postCheckout")) {
        __postCheckout = bundle.getBoolean("postCheckout")
      } else {
        throw IllegalArgumentException("Required argument \"postCheckout\" is missing and does not have an android:defaultValue")
      }
      return SetPasswordFragmentArgs(__postCheckout)
    }
  }
}
