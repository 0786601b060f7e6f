/*
 * Provides one of three values from the object that instanceProvider yields, chosen by index.
 * Index 0 and any index other than 1 resolve a Context and return a differently named subdirectory
 * of its cache directory. Index 1 turns a map of strings into a FontFileLoader.
 */
package app.network.di

import android.content.Context
import app.di3.CoroutineErrorHandlerHolder
import app.raltetia.info.FontFileLoader
import java.io.File
import javax.inject.Provider

class CacheDirProvider : Provider<Any> {

    // Selects which binding this factory provides.
    val index: Int
    val instanceProvider: Provider<*>

    /**
     * The provider must yield a Context for any index except 1, which needs a Map<String, String>.
     * Otherwise the cast throws.
     */
    constructor(@Suppress("UNUSED_PARAMETER") module: Any?, instanceProvider: Provider<*>, index: Int) {
        this.index = index
        this.instanceProvider = instanceProvider
    }

    override fun get(): Any {
        val provider = instanceProvider
        when (index) {
            0 -> {
                val context = provider.get() as Context
                // Only builds the path. Constructing a File does not create the directory on disk.
                return File(context.cacheDir, "zendesk.guidekit.android")
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val fontFilePathMap = provider.get() as Map<String, String>
                val handler = CoroutineErrorHandlerHolder.coroutineErrorHandler
                return FontFileLoader(fontFilePathMap)
            }
            else -> {
                val context = provider.get() as Context
                return File(context.cacheDir, "zendesk.analyticskit.android")
            }
        }
    }

    /**
     * Fixes index 1, so this provider must supply the font path map.
     */
    constructor(instanceProvider: Provider<*>) {
        index = 1
        this.instanceProvider = instanceProvider
    }
}
