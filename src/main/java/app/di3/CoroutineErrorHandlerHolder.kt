/*
 * Holds one shared CoroutineExceptionHandler. Uncaught exceptions from coroutines whose context
 * includes it end up here, where they are printed and logged rather than rethrown.
 */
package app.di3

import android.util.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal object CoroutineErrorHandlerHolder {
    val coroutineErrorHandler: CoroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Log.d("", "${exception.printStackTrace()}")
        }
    }
}
