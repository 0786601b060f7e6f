/*
 * Holds one prediction's text, matched substrings, ids, reference and types, each nullable.
 */
package app.places2

data class Prediction(
    val description: String?,
    val matchedSubstrings: List<Any?>?,
    val id: String?,
    val placeId: String?,
    val reference: String?,
    val types: List<String?>?
)
