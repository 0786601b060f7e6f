/*
 * Holds three observable values for listing details: a search result, a listing and a daily deal
 * price. It has no logic of its own.
 */
package app.feature.review

import androidx.lifecycle.MutableLiveData
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing
import parking.search.model.ParkingSearchResult
import ui.viewmodel.BaseViewModel

class ListingDetailsViewModel2 : BaseViewModel() {
    val details = MutableLiveData<ParkingSearchResult>()
    val listing = MutableLiveData<JpListing>()
    val dailyDealPrice = MutableLiveData<Double>()

}
