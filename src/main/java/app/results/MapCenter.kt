package app.results

import com.google.android.gms.maps.model.LatLng

/** Where the search map centres after a search, and whether results were found near that point. */
data class MapCenter(val latLng: LatLng, val hasNearbyResults: Boolean)
