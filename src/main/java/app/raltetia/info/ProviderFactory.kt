package app.raltetia.info

import android.content.Context
import android.text.format.DateFormat
import app.collect.DateFormatModule
import javax.inject.Provider
import dagger.internal.Factory
import dagger.internal.InstanceFactory

/**
 * Provides either a [SharedPrefsStore] or the device's 24-hour clock setting,
 * depending on which constructor created it.
 */
internal class ProviderFactory : Factory<Any> {
    /**
     * 0 builds a SharedPrefsStore from the context provider, and 1 reports whether the device uses
     * 24-hour time.
     */
    private val kind: Int
    private val provider: Provider<*>

    constructor(contextProvider: Provider<*>) {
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
                // Kind 1 is set only by the second constructor, which always stores an InstanceFactory, so
                // this cast holds.
                val context = (provider as InstanceFactory<*>).get() as Context
                DateFormat.is24HourFormat(context)
            }
        }
    }

    /**
     * module is not kept.
     */
    constructor(module: DateFormatModule, contextFactory: InstanceFactory<*>) {
        kind = 1
        provider = contextFactory
    }
}
