package app.searchparking.ui2

import android.os.Bundle
import com.soldevex.domain.place.PlaceItem
import com.soldevex.feature.listing.ui.activity.ListingDetailsActivity
import com.soldevex.feature.searchparking.ui.fragment.SearchPlaceFragment

/**
 * The target is cast on each call, and a wrong type throws ClassCastException. onQueryCancelled
 * needs a SearchPlaceFragment and onPlaceResult needs a ListingDetailsActivity.
 */
class SearchPlaceCallbacks(
    private val target: Any,
) {
    /** Marks the place query as no longer running. */
    fun onQueryCancelled() {
        (target as SearchPlaceFragment).viewModel.isQueryInProgress = false
    }

    /** Hands the place item carried in a fragment result to the listing's view model. */
    fun onPlaceResult(bundle: Bundle) {
        val placeItem = bundle.getParcelable<PlaceItem>("data")
        // A result without a "data" entry is ignored.
        if (placeItem != null) {
            (target as ListingDetailsActivity).viewModel.onPlaceSelected(placeItem)
        }
    }
}
