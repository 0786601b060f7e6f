/*
 * Puts nine unrelated deferred steps behind one Runnable, so a single class can be used wherever a
 * Runnable is accepted. The kind value picks the step, and target is cast to the type that step
 * needs. Kind 0 registers a RoktLifecycleObserver with its own lifecycle, which is the same step
 * that observer's init posts to the main looper.
 */
package app.raltetia.info

import android.view.View
import android.widget.ImageButton
import androidx.car.app.F_2
import androidx.car.app.CarContext
import com.appsflyer.internal.AFj1mSDK
import com.stripe.android.view.CardMultilineWidget
import com.stripe.hcaptcha.webview.HCaptchaJSInterface

/** Runs one of several posted actions, chosen by [kind], against [target]. */
internal class DeferredAction(
    private val kind: Int,
    private val target: Any,
) : Runnable {
    override fun run() {
        // A target whose type does not match its kind throws ClassCastException when run; any kind
        // other than 0 to 7 treats target as a View and hides it.
        when (kind) {
            0 -> {
                val observer = target as RoktLifecycleObserver
                observer.lifecycle.addObserver(observer)
            }
            // Fades the button to fully transparent over 200 ms but leaves its visibility
            // unchanged.
            1 -> (target as ImageButton).animate().alpha(0.0f).setDuration(200L).start()
            2 -> {
                val exception = Exception("Failed to snapshot: OpenGLRenderer not ready.")
                (target as androidx.concurrent.futures.CallbackToFutureAdapter.Completer<*>).b(exception)
            }
            3 -> ((target as CarContext).b(F_2::class.java) as F_2).b()
            4 -> AFj1mSDK.a(target as AFj1mSDK)
            5 -> CardMultilineWidget.r(target as CardMultilineWidget)
            6 -> HCaptchaJSInterface.a(target as HCaptchaJSInterface)
            7 -> (target as j2.c_2.p).invoke()
            else -> (target as View).visibility = View.GONE
        }
    }
}
