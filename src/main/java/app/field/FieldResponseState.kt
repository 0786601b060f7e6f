/*
 * Display values for a response row: title, response text and a packed text color.
 */
package app.field

data class FieldResponseState(
    val title: String = "",
    val response: String = "",
    val textColor: Int = 0,
)
