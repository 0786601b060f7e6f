package app.core.context

import android.content.Context
import app.di2.InjectingApplication
import app.storage2.StorageProvider
import serialization.JsonFormat

/**
 * Returns the injected application as the context and the given JsonFormat unchanged.
 */
class AppContextProvider(private val appContext: InjectingApplication, private val scope: JsonFormat) : StorageProvider {

    override fun getJson(): JsonFormat {
        return scope
    }

    override fun getContext(): Context {
        return appContext
    }
}
