package dispatch

import com.iterable.iterableapi.IterableInitializationCallback

/**
 * R8-merged runnable; [kind] picks the case. Kind 5 tells [target], the marketing SDK's
 * initialization callback, that initialization has ended (posted to the main thread when it had
 * already ended).
 */
class CallbackRunnable(private val kind: Int, private val target: Any?) : Runnable {
    override fun run() {
        when (kind) {
            5 -> (target as IterableInitializationCallback).onSDKInitialized()
        }
    }
}
