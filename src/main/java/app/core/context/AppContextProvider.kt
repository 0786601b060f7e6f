package app.core.context

import android.content.Context
import app.di2.InjectingApplication
import app.storage2.StorageProvider
import kotlinx.serialization.json.Json

/**
 * Returns the injected application as the context and the given Json unchanged.
 */
class AppContextProvider(private val appContext: InjectingApplication, private val scope: Json) : StorageProvider {

    override val json: Json
        get() = scope

    override val context: Context
        get() = appContext
}
