/*
 * Supplies feature flag values from Firebase Remote Config, letting local overrides stored in
 * shared preferences take priority. Construction sets a zero minimum fetch interval and loads
 * defaults parsed from an XML resource, and loadConfigs fetches and activates remote values.
 * getFlag first looks for an override in a comma-separated "key:value" preference string, cached
 * by its raw text. Failing that, it reads the remote value, converted according to the type of the
 * key's default. observeFlag and observeFlagValue wait for Remote Config initialization before
 * delivering a value.
 */
package app.camera3

import android.content.Context
import android.content.res.XmlResourceParser
import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.R
import app.di2.InjectingApplication
import app.logging.Logger
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.get
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import java.io.IOException
import java.io.Serializable
import kotlinx.coroutines.tasks.await
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

class FeatureFlagManager(
    private val context: InjectingApplication,
    googleMapsApiKey: String,
) : FeatureFlagSource {
    private val remoteConfig = Firebase.remoteConfig

    init {
        val configSettings = remoteConfigSettings {
            // With a zero interval, fetches are not throttled by a cached result, so each
            // loadConfigs call can reach the server.
            minimumFetchIntervalInSeconds = 0L
        }
        remoteConfig.setConfigSettingsAsync(configSettings).addOnCompleteListener { }

        val defaultParams: Map<String, String> = readRemoteConfigDefaultsFromXml2(context)
        remoteConfig.setDefaultsAsync(defaultParams).addOnCompleteListener { }
    }

    override fun attachView(callback: () -> Unit) {
        remoteConfig.ensureInitialized().addOnCompleteListener {
            callback.invoke()
        }
    }

    /**
     * On success this returns the Boolean activation result from fetchAndActivate. On failure it
     * logs and returns the exception itself; both values are Serializable.
     */
    override suspend fun loadConfigs(): Serializable {
        return try {
            remoteConfig.fetchAndActivate().await()
        } catch (e: Exception) {
            Logger.log("FeatureFlagManager", e.message ?: "Error fetching remote config")
            e
        }
    }

    override fun <T> getFlag(testingKey: FeatureFlagKey<T>): T {
        val value =
            context.getSharedPreferences("feature_flag_overrides", Context.MODE_PRIVATE)
                .getString("raw_overrides", null)
        // Example: raw "a:true, b:5" splits into "a:true" and "b:5", giving the map a→"true" and
        // b→"5". For a Boolean key "a" the override then converts to true.
        val foundRemoteValue = value
            ?.trim()
            ?.let { raw ->
                if (raw.isEmpty()) emptyMap()
                else if (raw == OverrideCache.lastRaw) {
                    OverrideCache.lastOverrides
                } else {
                    raw.split(',')
                        .asSequence()
                        .map(String::trim)
                        .mapNotNull(::parsePair)
                        .toMap()
                        .also {
                            OverrideCache.lastRaw = raw
                            OverrideCache.lastOverrides = it
                        }
                }
            }?.let { remoteConfigOverrides ->
                remoteConfigOverrides[testingKey.key]
                    ?.let {
                        // A blank override, or one that fails to convert (such as "yes" for a
                        // Boolean), yields null, and the remote value is used instead.
                        if (it.isBlank()) null else convertOverride<T>(
                            testingKey.defaultValue,
                            it
                        ) as T?
                    }
            }
        if (foundRemoteValue != null) {
            return foundRemoteValue
        }

        return remoteConfig[testingKey.key].run {
            // The branch order matters. A null default matches "is String?" and is read as a
            // string, whereas convertOverride checks String before String?.
            when (testingKey.defaultValue) {
                is String? -> asString() as T
                is Boolean -> asBoolean() as T
                is Double -> asDouble() as T
                is Long -> asLong() as T
                is FeatureFlagKey.Variant -> {
                    val keyValue = asString()
                    // Variants are matched to the remote string case-insensitively; an unmatched
                    // string falls back to the key's default.
                    FeatureFlagKey.Variant.entries
                        .find { it.value.equals(keyValue, true) }
                        ?.let { it as T }
                        ?: testingKey.defaultValue
                }

                else -> {
                    // Defaults of any other type, such as Int, never read the remote value and
                    // always return the default.
                    Logger.log(
                        "FeatureFlagManager",
                        "Unable to locate type for FlagKey, using default value"
                    )
                    testingKey.defaultValue
                }
            }
        }
    }

    override fun <T> observeFlag(featureFlagKey: FeatureFlagKey<T>): MutableLiveData<T> {
        return MutableLiveData<T>().apply {
            // The LiveData starts at the default and receives one update once initialization
            // completes; later remote changes are not pushed.
            value = featureFlagKey.defaultValue
            observeFlagValue(featureFlagKey) { value = it }
        }
    }

    override fun <T> observeFlagValue(featureFlagKey: FeatureFlagKey<T>, onChanged: (T) -> Unit) {
        remoteConfig.ensureInitialized().addOnCompleteListener {
            onChanged.invoke(getFlag(testingKey = featureFlagKey))
        }
    }

    // Reads <entry><key/><value/></entry> pairs from the remote config defaults XML.
    private fun readRemoteConfigDefaultsFromXml2(context: Context): Map<String, String> {
        val defaults = HashMap<String, String>()
        var xml: XmlResourceParser? = null
        try {
            val resources = context.resources
            if (resources == null) {
                Log.e(
                    "FirebaseRemoteConfig",
                    "Could not find the resources of the current context while trying to set defaults from an XML."
                )
                return defaults
            }
            xml = resources.getXml(R.xml.remote_config_defaults)
            var eventType = xml.eventType
            var currentTag: String? = null
            var key: String? = null
            var value: String? = null
            // Key and value collect text only while the parser is inside the matching tag, and
            // both reset at each closing entry tag.
            while (eventType != XmlPullParser.END_DOCUMENT) {
                when (eventType) {
                    XmlPullParser.START_TAG -> currentTag = xml.name
                    XmlPullParser.END_TAG -> {
                        if (xml.name == "entry") {
                            if (key != null && value != null) {
                                defaults[key] = value
                            } else {
                                Log.w(
                                    "FirebaseRemoteConfig",
                                    "An entry in the defaults XML has an invalid key and/or value tag."
                                )
                            }
                            key = null
                            value = null
                        }
                        // Clearing the tag on every end tag keeps whitespace text between elements
                        // from overwriting key or value.
                        currentTag = null
                    }

                    XmlPullParser.TEXT -> if (currentTag != null) {
                        when (currentTag) {
                            "key" -> key = xml.text
                            "value" -> value = xml.text
                            else -> Log.w(
                                "FirebaseRemoteConfig",
                                "Encountered an unexpected tag while parsing the defaults XML."
                            )
                        }
                    }
                }
                eventType = xml.next()
            }
        } catch (e: XmlPullParserException) {
            // On a parse or I/O error, the entries read before the error are still returned.
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
        } catch (e: IOException) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
        } finally {
            xml?.close()
        }
        return defaults
    }

    /**
     * The split happens at the first colon. "a:1" gives ("a","1") and "a:b:c" gives ("a","b:c"),
     * while ":1", "a:" and "a" give null.
     */
    private fun parsePair(entry: String) = if (entry.isEmpty()) null else entry.indexOf(':').let {
        if (it <= 0 || it == entry.lastIndex) null else {
            val key = entry.substring(0, it).trim()
            val value = entry.substring(it + 1).trim()
            if (key.isEmpty() || value.isEmpty()) null else key to value
        }
    }

    /**
     * A null result means the override could not be converted. The String? branch is reached only
     * for a null default, and there an override of "null", in any case, also yields null.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> convertOverride(defaultValue: T, overrideString: String) = when (defaultValue) {
        is String -> overrideString
        is Boolean -> overrideString.toBooleanStrictOrNull()
        is Double -> overrideString.toDoubleOrNull()
        is Long -> overrideString.toLongOrNull()
        is String? -> if (overrideString.equals(defaultValue.toString(), true)) null else overrideString
        is FeatureFlagKey.Variant -> FeatureFlagKey.Variant.entries.find { it.value.equals(overrideString, true) }
        else -> null
    } as T?
}
