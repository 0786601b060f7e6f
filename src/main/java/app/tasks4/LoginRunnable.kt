package app.tasks4

import android.os.Bundle
import com.facebook.FacebookException
import com.facebook.login.a_2
import com.facebook.login.j

internal class LoginRunnable(
  private val first: Any,
  private val second: Any,
  private val third: Any,
  private val kind: Int,
) : Runnable {
  override fun run() {
    when (kind) {
      // Kind 0 updates the entry; any other kind runs the i and n steps.
      0 -> (first as Dimension).update(second as TextMapper, third as Map.Entry<*, *>)
      else -> {
        // If i or n throws FacebookException, n runs again with a null Bundle and the exception,
        // so n may be called twice.
        try {
          (first as a_2).i(second as j.b_2, third as Bundle)
          (first as a_2).n(second as j.b_2, third as Bundle, null)
        } catch (e: FacebookException) {
          (first as a_2).n(second as j.b_2, null, e)
        }
      }
    }
  }
}
