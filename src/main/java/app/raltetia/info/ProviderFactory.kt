package app.raltetia.info

import android.content.Context
import android.text.format.DateFormat
import app.collect.DateFormatModule
import ml.a_2
import wk.d_2
import wk.e_2

/**
 * Provides either a [SharedPrefsStore] or the device's 24-hour clock setting,
 * depending on which constructor created it.
 */
internal class ProviderFactory : d_2<Any> {
    /**
     * 0 builds a SharedPrefsStore from the context provider, and 1 reports whether the device uses
     * 24-hour time.
     */
    private val kind: Int
    private val provider: a_2<*>

    constructor(contextProvider: a_2<*>) {
        kind = 0
        provider = contextProvider
    }

    override fun get(): Any {
        return when (kind) {
            0 -> {
                val context = provider.get() as Context
                SharedPrefsStore(context)
            }
            else -> {
                // Kind 1 is set only by the second constructor, which always stores an e_2, so
                // this cast holds.
                val context = (provider as e_2<*>).a as Context
                DateFormat.is24HourFormat(context)
            }
        }
    }

    /**
     * module is not kept.
     */
    constructor(module: DateFormatModule, contextFactory: e_2<*>) {
        kind = 1
        provider = contextFactory
    }
}
