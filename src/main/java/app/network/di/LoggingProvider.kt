/*
 * Provides either a DebugUtils or an HttpLoggingInterceptor, chosen by index. Both interceptor
 * branches set level NONE and then call b(), differing only in the logger they pass.
 */
package app.network.di

import app.login.CompositeHelper
import app.tasks.AppCallbacks
import app.tasks.DebugUtils
import okhttp3.logging.HttpLoggingInterceptor
import javax.inject.Provider

class LoggingProvider : Provider<Any> {

    // Selects which binding this factory provides.
    val index: Int

    /**
     * The no-argument form fixes index 1, so get() returns a new DebugUtils.
     */
    constructor() {
        index = 1
    }

    override fun get(): Any {
        return when (index) {
            0 -> HttpLoggingInterceptor(CompositeHelper(2))
                .apply {
                    level = HttpLoggingInterceptor.Level.NONE
                    b()
                }
            1 -> DebugUtils()
            else -> HttpLoggingInterceptor(AppCallbacks())
                .apply {
                    level = HttpLoggingInterceptor.Level.NONE
                    b()
                }
        }
    }

    /**
     * Index 0 uses a CompositeHelper logger. Any index other than 0 or 1 uses AppCallbacks.
     */
    constructor(index: Int, @Suppress("UNUSED_PARAMETER") module: Any?) {
        this.index = index
    }
}
