/*
 * Runnable that chooses its work by kind. Kind 0 updates a Dimension from a TextMapper and a map
 * entry. Any other kind makes two calls on a CustomTabLoginMethodHandler with the login request
 * and bundle.
 */
package app.tasks4

import android.os.Bundle
import com.facebook.FacebookException
import com.facebook.login.CustomTabLoginMethodHandler
import com.facebook.login.LoginClient

internal class LoginRunnable(
  private val first: Any,
  private val second: Any,
  private val third: Any,
  private val kind: Int,
) : Runnable {
  override fun run() {
    when (kind) {
      0 -> (first as Dimension).update(second as TextMapper, third as Map.Entry<*, *>)
      else -> {
        // A FacebookException from either call leads to one further call with a null bundle and
        // the exception.
        try {
          (first as CustomTabLoginMethodHandler).i(second as LoginClient.Request, third as Bundle)
          (first as CustomTabLoginMethodHandler).n(second as LoginClient.Request, third as Bundle, null)
        } catch (e: FacebookException) {
          (first as CustomTabLoginMethodHandler).n(second as LoginClient.Request, null, e)
        }
      }
    }
  }
}
