/*
 * Closes a resource that may be null. If an earlier error e is given, any failure from close is
 * added to e as suppressed instead of being thrown.
 */
package app.util

import closeables.Closeable2
import errors.ThrowableUtils

object ResourceUtils {
    fun closeFinally(closeable: Closeable2?, e: Throwable?) {
        if (closeable != null) {
            // With no earlier error, an exception from close propagates unchanged.
            if (e == null) {
                closeable.close()
            } else {
                try {
                    closeable.close()
                } catch (e2: Throwable) {
                    ThrowableUtils.addSuppressed(e, e2)
                }
            }
        }
    }
}
