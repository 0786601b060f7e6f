/*
 * Decodes a nullable JSON string into EducationInterstitialConfig using the caller's Json,
 * returning null for null input or for anything thrown while decoding.
 */
package app.providers2

import kotlinx.serialization.json.Json

fun String?.toEducationInterstitialConfig(json: Json): EducationInterstitialConfig? {
    if (this != null) {
        try {
            return json.decodeFromString(EducationInterstitialConfig.serializer(), this)
        } catch (e: Throwable) {
            return null
        }
    } else {
        return null
    }

}
