/*
 * Holds a place's id, name and geometry; each may be null.
 */
package place

import geo.Geometry

data class PlaceDetails(
    val id: String?,
    val name: String?,
    val geometry: Geometry?,
)
