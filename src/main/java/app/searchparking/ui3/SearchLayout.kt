package app.searchparking.ui3

import android.view.View
import app.map.MapController
import com.google.android.gms.maps.model.LatLngBounds
import com.soldevex.feature.searchparking.data.model.SearchQuery
import places.placeDescription
import searchlayout.FragmentSearchParkingBinding
import searchmap.bindSearchQuery

/**
 * Lays the search screen out for [query]: the result list or the map, the header's destination
 * text, and the drop-search pin. [focusedBounds] are the results area the map was last fitted to;
 * while the camera centre has left them (or nothing was fitted yet), the drop pin is offered to
 * search the new area.
 */
internal fun updateSearchLayout(
    binding: FragmentSearchParkingBinding,
    mapsController: MapController,
    query: SearchQuery,
    focusedBounds: LatLngBounds?,
    isListView: Boolean,
) {
    binding.searchResultsList.containerSrpList.visibility = if (isListView) View.VISIBLE else View.GONE
    binding.map.visibility = if (isListView) View.INVISIBLE else View.VISIBLE
    binding.header.searchLocationDetails.searchTexts.tvSearchTop.text = placeDescription(query.destination)
    bindSearchQuery(binding.dropSearchPin, query)
    val center = mapsController.cameraCenter()
    val outsideResults = focusedBounds == null || (center != null && !focusedBounds.contains(center))
    if (!isListView && outsideResults && binding.dropSearchPin.root.visibility != View.VISIBLE) {
        binding.dropSearchPin.root.visibility = View.VISIBLE
    }
}
