/*
 * Lazily loads dialling codes from a bundled JSON asset on the IO dispatcher and keeps them in a
 * state flow for reuse. A call returns the cached list when it is non-empty. Otherwise it parses
 * the asset, fills in localized country names and stores the result. On failure it logs and
 * returns a one-entry default without caching it.
 */
package norletec.cache

import app.di2.InjectingApplication
import com.soldevex.diallingcodes.domain.DiallingCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import logging.AppLogger
import java.io.InputStreamReader
import java.util.Locale

class DiallingCodesCache(
    val context: InjectingApplication,
    val json: Json,
) {
    val codes = MutableStateFlow<List<DiallingCode>?>(null)

    suspend fun getDiallingCodes(): List<DiallingCode> = withContext(Dispatchers.IO) {
        // An empty cached list counts as not loaded and triggers a reload.
        codes.value?.takeIf { it.isNotEmpty() }?.let {
            return@withContext it
        }

        try {
            val jsonText = InputStreamReader(context.assets.open("dialling_codes.json")).use { it.readText() }

            json.decodeFromString<List<DiallingCode>>(jsonText)
                .map { code ->
                    code.copy(countryName = Locale("", code.countryCode ?: "").displayCountry)
                }
                .apply {
                    codes.update {
                        this
                    }
                }
        } catch (e: Exception) {
            AppLogger.logException(e)
            // Fall back to a single default entry when the asset can't be read or parsed
            listOf(DiallingCode.unitedKingdom)
        }
    }
}
