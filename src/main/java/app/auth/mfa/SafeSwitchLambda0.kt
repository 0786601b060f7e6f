/*
 * Runs one of two no-argument actions picked by kind, with first and second cast to what that
 * action needs. Kind 2 starts a barcode scan from a checkout activity, then disables the app bar
 * and hides the soft keyboard. Any other kind clears a cache data source, notifies its listeners
 * and hands a traced filter task to the main thread, in that order.
 */
package app.auth.mfa

import advertising.AsyncRunner
import app.cache.CacheDataSource
import app.cache.ClearCacheLambda
import app.providers2.FilterMetaData
import com.google.firebase.perf.metrics.Trace
import kotlinx.coroutines.runBlocking
import android.view.inputmethod.InputMethodManager
import app.ui.binding.ResultsBinding
import com.soldevex.feature.checkout.ui.activity.PoaCheckoutActivity

/** Kind-dispatched no-argument lambda; [invoke] runs the case selected by [kind]. */
class SafeSwitchLambda0(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            2 -> {
                val activity = first as PoaCheckoutActivity
                val scanOptions = com.journeyapps.barcodescanner.ScanOptions()
                activity.scanLauncher.launch(scanOptions, null)
                val binding = second as ResultsBinding
                binding.appBar.setEnabled(false)
                val root = binding.root
                val context = root.context
                // "input_method" is the system service name for the input method manager, which is
                // why the cast holds.
                val imm = context.getSystemService("input_method") as InputMethodManager
                imm.hideSoftInputFromWindow(root.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                return Unit
            }
            else -> {
                val cache = first as CacheDataSource<Any>
                // runBlocking holds the calling thread until the clear finishes, so the listener
                // loop below only runs after the cache has been emptied.
                runBlocking(block = ClearCacheLambda(cache) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?)
                // Null entries are skipped, and every other listener gets the emptied (null) data
                // before the traced task runs.
                for (listener in cache.listeners as List<CacheDataSource.Listener<Any>?>) {
                    listener?.onSuccess(null)
                }
                AsyncRunner.runOnMainThread(FilterMetaData(1, cache, second as Trace))
                return Unit
            }
        }
    }
}
