package app.tasks4

import androidx.annotation.NonNull
import androidx.core.util.Consumer

/**
 * A [Consumer] that forwards its events to a different consumer
 * that can be set after creation.
 *
 * @param T the type of the values accepted by this consumer
 */
class ForwardingConsumer<T> : Consumer<T> {
  var listener: Consumer<T>? = null

  override fun accept(@NonNull value: T) {
    // Values arriving before listener is set are not buffered; accept throws instead.
    val listener = this.listener ?: throw NullPointerException("Listener is not set.")
    listener.accept(value)
  }
}
