/*
 * Holds one make/model option, used for search results and selection.
 */
package addvehicle.viewmodel

data class MakeAndModelSearchResult(
    val id: Int,
    val make: String,
    val model: String,
    val iconUrl: String?,
)
