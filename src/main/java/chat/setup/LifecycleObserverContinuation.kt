/*
 * Creates an app lifecycle observer, registers it on the process lifecycle and returns it.
 */
package chat.setup

import androidx.lifecycle.ProcessLifecycleOwner
import op.AppLifecycleObserver

internal class LifecycleObserverContinuation {
    operator fun invoke(): AppLifecycleObserver {
      return AppLifecycleObserver().also {
          ProcessLifecycleOwner.get().lifecycle.addObserver(it)
      }
    }
}
