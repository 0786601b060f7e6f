/*
 * A map marker that stands only for a fixed point: it reports its position and the search marker
 * type, has no title, snippet, price, availability or occupancy, and draws at z-index 0.
 */
package app.clustering

import com.google.android.gms.maps.model.LatLng
import parking.search.model.Occupancy
import payment.LegacyPrice

class DestinationMarkerItem(private val latLng: LatLng) : MarkerDataSource {
    override val zIndex = 0
    /**
     * Selection is not kept: setting it does nothing and reading it is always false.
     */
    override var isSelected: Boolean
        get() = false
        set(value) {}
    override val iconRes: Int = 0
    override var isLoading = false

    override fun getPosition(): LatLng {
        return latLng
    }

    override fun getTitle(): String? {
        return null
    }

    override fun getSnippet(): String? {
        return null
    }

    /**
     * The map reads the z-index as a float, so the constant 0 is converted.
     */
    override fun getZIndex(): Float {
        return zIndex.toFloat()
    }

    override val price: LegacyPrice? = null
    override val markerType = MarkerType.SEARCH
    override val unavailable: Boolean? = null
    override val occupancy: Occupancy? = null
}
