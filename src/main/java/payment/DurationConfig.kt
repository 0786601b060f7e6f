/*
 * Turns the parking_duration_hours feature flag, a JSON string, into a default search duration in
 * minutes. The flag text is parsed into DefaultSearchDurationConfig, and the result is its
 * defaultDuration times 60, or 15 when the flag is absent or cannot be parsed.
 */
package payment

import app.camera3.FeatureFlagKey
import app.camera3.FeatureFlagSource
import kotlinx.serialization.json.Json

fun getMinDurationDefaultInMinutes(featureFlagManager: FeatureFlagSource, json: Json): Int {
    val config = featureFlagManager.getFlag(FeatureFlagKey<String?>(null, "parking_duration_hours")).toDurationConfig(json)
    return getMinDurationDefaultInMinutes(config)
}

/**
 * Example: 1.5 gives 90; toInt drops fractions, so 0.26 gives 15.6, then 15.
 */
fun getMinDurationDefaultInMinutes(config: DefaultSearchDurationConfig?): Int = (config?.defaultDuration?.times(60))?.toInt() ?: 15

fun String?.toDurationConfig(json: Json): DefaultSearchDurationConfig? {
    return this?.let {
        try {
            json.decodeFromString<DefaultSearchDurationConfig>(it)
        } catch (e: Exception) {
            null
        }
    }
}

/** The same parse, called with the flag's JSON text as its first argument. */
@JvmName("toDurationConfigOf")
fun toDurationConfig(flagJson: String?, json: Json): DefaultSearchDurationConfig? = flagJson.toDurationConfig(json)
