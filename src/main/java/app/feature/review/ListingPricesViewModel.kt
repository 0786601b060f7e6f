package app.feature.review

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.listing.suspend.ListingRepository
import app.listing.data.ListingPrices
import ui.viewmodel.BaseViewModel

/**
 * The repository is public so listingPricesFetch can call getListingSummary through it.
 */
class ListingPricesViewModel(val listingRepository: ListingRepository) : BaseViewModel() {

    /** The listing's prices, fetched when first observed; a failure goes to errors instead. */
    @Suppress("UNCHECKED_CAST")
    fun fetchListingPrices(listingId: Int): LiveData<List<ListingPrices>> =
        liveData<Any?> { listingPricesFetch(this@ListingPricesViewModel, listingId) } as LiveData<List<ListingPrices>>
}
