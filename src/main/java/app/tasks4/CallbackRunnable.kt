/*
 * Runnable whose three untyped arguments are read according to kind. Kind 0 runs one of two
 * runnables, depending on whether a preview controller is active. Kind 1 ends a view transition in
 * a container, then passes the animation effect on. Any other kind delivers an HTTP result to a
 * callback.
 */
package app.tasks4

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DefaultSpecialEffectsController
import httpclient.ApiResponse
import httpclient.HttpCall
import httpclient.HttpCallback
import java.io.IOException

internal class CallbackRunnable(
  private val first: Any,
  private val second: Any,
  private val third: Any,
  private val kind: Int,
) : Runnable {
  override fun run() {
    when (kind) {
      0 -> {
        if ((first as PreviewSurfaceController).isActive) {
          (second as Runnable).run();
        } else {
          (third as Runnable).run();
        }
      }
      1 -> {
        val container = first as ViewGroup
        val operation = third as DefaultSpecialEffectsController.AnimationEffect
        container.endViewTransition(second as View)
        operation.c.a.c(operation)
      }
      else -> {
        val call = (first as HttpCall.AsyncCall.ResponseDelivery).`this$0`
        // If the call was canceled before delivery, onFailure receives an IOException and the
        // response is not passed on.
        if (call.owner.isCanceled()) {
          (second as HttpCallback).onFailure(call, IOException("Canceled"))
        } else {
          (second as HttpCallback).onResponse(call, third as ApiResponse);
        }
      }
    }
  }
}
