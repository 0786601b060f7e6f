package app.searchparking.ui3

import com.soldevex.domain.place.PlaceItem
import com.soldevex.feature.searchparking.data.model.SearchTimes

/**
 * Receiver of the place-detail sheet's search: the screen that opened the sheet sets it as the
 * sheet's listener and runs the search for the chosen place and times.
 */
interface SearchPanelTargetAdapter {
    fun onPerformSearch(placeItem: PlaceItem?, searchTimes: SearchTimes)
}
