package addvehicle.viewmodel

/**
 * iconUrl is nullable, so consumers must handle a result without an icon.
 */
data class MakeAndModelSearchResult(val id: Int, val make: String, val model: String, val iconUrl: String?)
