package auth.sociallogin

import listeners.Outcome
import listeners.ResultListener

/** Take a callback, and adapt it to a [ResultListener] that ignores the result */
class InvokeOnCallback(val action: () -> Unit) : ResultListener {
  /**
   * The outcome is ignored; the action runs for every result.
   */
  override fun onResult(it: Outcome) = action()
}
