package app.storage2

import android.content.Context
import kotlinx.serialization.json.Json

// Interface to supply contextual details to top level functions
interface StorageProvider {
    val json: Json
    /**
     * All storage file names resolve against this context's filesDir.
     */
    val context: Context
}
