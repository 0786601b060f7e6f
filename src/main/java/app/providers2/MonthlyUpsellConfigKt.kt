/*
 * Decodes the receiver as JSON and returns null instead of throwing when decoding fails.
 */
package app.providers2

import kotlinx.serialization.json.Json

fun String.toMonthlyUpsellConfig(
    json: Json,
): MonthlyUpsellConfig? {
    return try {
        json.decodeFromString<MonthlyUpsellConfig?>(this)
    } catch (e: Exception) {
        null
    }
}
