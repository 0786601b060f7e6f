/*
 * Pairs a label with its response text as an immutable value.
 */
package app.field

data class FieldResponse(
    val label: String,
    val response: String,
) {
    
}
