package app.checkout3

import app.requests.RequestStateHolder
import androidx.lifecycle.MutableLiveData
import ui.viewmodel.BaseViewModel
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing

/**
 * stores a [JpListing] object.
 */
class ListingViewModel() : BaseViewModel(), ListingDetailsHost {

    /** the listing to show */
    override val listing: MutableLiveData<JpListing> = MutableLiveData()

    /** The same LiveData as [listing], for observers of its updates */
    val updates: MutableLiveData<JpListing> get() = listing

    /** A vehicle picked on the listing's field, for the screen to select in the checkout. */
    val selectedItemEvent: MutableLiveData<app.account.BaseVehicle?> = MutableLiveData()

    /**
     * Drops the item picked on the listing's field ([selectedItemEvent]); the listing stays. This
     * holder keeps no server-side selection, so [clearRemote] has nothing more to clear.
     */
    @Suppress("UNUSED_PARAMETER")
    fun clearSelection(clearRemote: Boolean) {
        selectedItemEvent.value = null
    }

    /** Asks to show the details of the current listing, if there is one */
    override fun dismissDetails() {
        // Nothing is sent while no listing is loaded. The request carries the listing read at call
        // time, not a later one.
        listing.value?.also {
            RequestStateHolder.RequestSender.send(this@ListingViewModel,
                ListingDetailsHost.ListingDetailsState.ShowListingDetails(
                    it
                )
            )
        }
    }
}
