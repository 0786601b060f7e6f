/*
 * Wraps one map coordinate as a MarkerDataSource of type SPACE_LOCATION with no title or snippet.
 * The status, icon, price, loading and occupancy fields are plain mutable values that start empty,
 * zero or false.
 */
package app.clustering

import com.google.android.gms.maps.model.LatLng
import parking.search.model.Occupancy
import payment.LegacyPrice

class LocationMarkerItem(
    private val latLng: LatLng,
) : MarkerDataSource {

    override fun getPosition(): LatLng =
        latLng
    override fun getTitle(): String? =
        null
    override fun getSnippet(): String? =
        null
    override val markerType: MarkerType
        get() = MarkerType.SPACE_LOCATION
    /**
     * Both z-index forms read zIndexInt, which nothing in this class changes, so they report 0 and
     * 0f.
     */
    override val zIndex: Int
        get() = zIndexInt

    override fun getZIndex(): Float = zIndex.toFloat()

    /**
     * Writes are discarded, so this marker always reads as unselected.
     */
    override var isSelected: Boolean
        get() = false
        set(value) {}

    override var unavailable: Boolean? = null

    override var iconRes: Int = 0

    override var price: LegacyPrice? = null

    override var isLoading: Boolean = false

    override var occupancy: Occupancy? = null

    private var zIndexInt: Int = 0
}
