/*
 * Runs one of five actions on a pair of operands, chosen by kind. Kinds 0 to 3 are listed, and any
 * other kind treats the pair as a session-state adapter and a capture session. Each branch casts
 * first and second to the types it expects, so a mismatched pair throws ClassCastException when
 * run() executes.
 */
package app.events

import android.content.Context
import android.hardware.camera2.CameraCaptureSession
import capturecompat.SessionStateCallbacks
import com.appsflyer.internal.AFj1wSDK
import crash.CrashGuard
import tasks.CallableResult
import userdata.UserDataCache
import java.util.concurrent.Callable

class PairedRunnable(
    val kind: Int,
    val first: Any,
    val second: Any,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (first as CaptureRegistry).trackers.remove(second as CaptureTracker)
            2 -> AFj1wSDK.a(first as AFj1wSDK, second as Context)
            3 -> {
                val task = first as Callable<*>
                val result = (second as CallableResult.Runner).owner
                try {
                    result.complete(task.call())
                } catch (t: Exception) {
                    result.fail(t)
                }
            }
            1 -> {
                val key = first as String
                val value = second as String
                if (!CrashGuard.isDisabled(UserDataCache::class.java)) {
                    try {
                        // If the guard has disabled UserDataCache, the write is skipped. Otherwise
                        // the store is set up lazily when the initialized flag is still false, and
                        // any throwable goes to the guard instead of escaping.
                        if (!UserDataCache.initialized.get()) {
                            UserDataCache.initStore()
                        }

                        UserDataCache.sharedPreferences.edit().putString(key, value).apply()
                    } catch (t: Throwable) {
                        CrashGuard.handle(UserDataCache::class.java, t)
                    }
                }
            }
            else -> {
                val callbacks = first as SessionStateCallbacks.Adapter
                callbacks.callback.onCaptureQueueEmpty(second as CameraCaptureSession)
            }
        }
    }
}
