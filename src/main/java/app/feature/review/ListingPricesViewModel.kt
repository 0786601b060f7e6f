package app.feature.review

import app.listing.suspend.ListingRepository
import ui.viewmodel.BaseViewModel

/**
 * The repository is public so listingPricesFetch can call getListingSummary through it.
 */
class ListingPricesViewModel(val listingRepository: ListingRepository) : BaseViewModel()
