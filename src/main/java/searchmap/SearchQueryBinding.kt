package searchmap

import androidx.core.view.isVisible
import app.searchparking.ui.updateDestinationVisibility
import app.ui.binding.DropSearchPinBinding
import com.soldevex.feature.searchparking.data.model.SearchQuery

/**
 * Binds the drop-search pin to the current search: the card shows only for an unknown destination,
 * and the pin carries the EV mark while the search filters by charger type.
 */
fun bindSearchQuery(dropSearchPin: DropSearchPinBinding, query: SearchQuery) {
    val isEvSearch = !query.weldaLorFilter.isNullOrEmpty()
    dropSearchPin.pinImgEv.isVisible = isEvSearch
    dropSearchPin.pinImgArrow.isVisible = !isEvSearch
    dropSearchPin.updateDestinationVisibility(query)
}
