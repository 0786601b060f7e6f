/*
 * Binds one ListingDetailsUiState onto the listing details layout by setting view visibility and
 * text from the state's listing, then refilling the disruption, info, feature and connector
 * adapters. Most flags read the passed state, but the info rows are rebuilt from
 * viewModel.detailsState's current value, so both sources feed one call. The disruption and info
 * adapters are cleared and refilled on every call, so binding the same state twice leaves the same
 * rows.
 */
package app.ui.common

import androidx.core.view.isVisible
import app.feature.review.ListingDetailsUiState
import app.feature.review.ListingDetailsViewModel
import app.features.FeatureListAdapter
import app.listing.data.buySeasonTicketFormatted
import app.listing.data.features
import app.listing.data.hasEvCapabilities
import app.listing.data.isStartStopListing
import app.listing.data.simpleAddressFormatted
import app.listing.model.isDriveUp
import app.listitems.AvailabilityItem
import app.listitems.BasicItem
import app.listitems.ListItem
import databinding.LayoutListingDetailsContentBinding
import weldalor.ui.WeldaLorInfoAdapter
import Kg.InfoListAdapter
import listing.ui.ListingDisruptionAdapter
import com.soldevex.jp.R

/**
 * A binding is any function taking the UI state, so the binder below is called like a function
 * with each new state.
 */
typealias ListingDetailsBinding = (ListingDetailsUiState) -> Unit

/**
 * hasCancellation is fixed at construction and only controls the cancellation message in the price
 * section.
 */
class ListingDetailsBinder(
    private val binding: LayoutListingDetailsContentBinding,
    private val hasCancellation: Boolean,
    private val disruptionAdapter:
        ListingDisruptionAdapter,
    private val infoAdapter: InfoListAdapter,
    private val viewModel: ListingDetailsViewModel,
    private val featuresAdapter: FeatureListAdapter,
    private val evseAdapter: WeldaLorInfoAdapter
) : ListingDetailsBinding {
    /**
     * With a null listing, nearly every listing-driven view is hidden and the feature and
     * connector adapters get empty lists.
     */
    override operator fun invoke(state: ListingDetailsUiState) {
        // The non-reservable message only applies to drive-up listings
        val isNonReservableDriveUp =
            state.listing?.type?.isDriveUp == true && state.showNonReservabilityForDriveUps
        // The alerts container is visible whenever either the non-reservable message or the
        // congestion zone container below is visible.
        binding.containerListingAlerts.isVisible =
            isNonReservableDriveUp || state.listing?.inCongestionZone == true
        binding.containerNonReservableMessage.isVisible = isNonReservableDriveUp
        // Start-stop listings get the start parking label, and every other listing or a null
        // listing gets the book label.
        binding.labelOne.text =
            binding.root.context.getString(
                if (state.listing?.isStartStopListing == true)
                    R.string.listing_details_start_parking
                else R.string.listing_details_book
            )

        binding.txtSeasonTicketLabel.isVisible =
            state.listing?.seasonTicketUrl != null
        // The button text is set even when the button is hidden; with a null listing it becomes
        // null.
        binding.btnSeasonTicket.text =
            state.listing?.buySeasonTicketFormatted(
                binding.root.context
            )
        binding.btnSeasonTicket.isVisible =
            state.listing?.seasonTicketUrl != null
        // Both cancellation views are shown only when hasCancellation is false.
        binding.priceSection.cancellationMessageIcon.isVisible = !hasCancellation
        binding.priceSection.cancellationMessageText.isVisible = !hasCancellation
        // A null listing makes features() null, which counts as empty and hides the list.
        binding.recyclerListingFeatures.isVisible = !state.listing?.features().isNullOrEmpty()
        binding.containerCongestionZone.isVisible = state.listing?.inCongestionZone == true
        // The description is hidden for data listings even when a listing exists.
        binding.containerListingDescription.isVisible = state.listing != null && !state.displayAsDataListing
        binding.containerListingDescription.text = state.listing?.description
        binding.listingUnavailableDescription.isVisible = state.isUnavailable
        binding.btnStreetview.isVisible = state.listing?.streetviewData != null
        binding.infoRecycler.isVisible = state.listing?.type?.isDriveUp == true
        binding.listingMediaGridView.isVisible =
            state.listing?.photos != null
        binding.listingMediaGridView.listing = state.listing
        // EV connectors are shown for EV-capable listings in EV mode or on a private network
        binding.recyclerListingWeldaLor.isVisible =
            (state.evMode || state.listing?.privateNetwork == true) &&
                state.listing?.hasEvCapabilities() == true
        // Only exact type matches are kept: disruptions of types STREETWORKS, CLOSURE and
        // SUSPENSION give two rows, and a null list gives none and hides the recycler.
        val disruptions =
            state.disruptions.orEmpty().filter {
                it.type == "STREETWORKS" ||
                    it.type == "SUSPENSION"
            }
        // Clearing before adding keeps rows from piling up across repeated binds.
        disruptionAdapter.items.clear()
        disruptionAdapter.items.addAll(disruptions)
        disruptionAdapter.notifyDataSetChanged()
        binding.recyclerListingDisprutions.isVisible = disruptions.isEmpty().not()
        val listInfoItem = ArrayList<ListItem>()
        // The info rows come from the view model's details state rather than the passed state.
        val detailsState = viewModel.detailsState.value
        val detailsListing = detailsState?.listing
        if (detailsListing != null) {
            if (detailsListing.type.isDriveUp && detailsState.showNonReservabilityForDriveUps) {
                val availability = detailsState.availability
                // A value of -1 or below means no availability row, while 0 still adds one.
                if (availability != null && availability > -1) {
                    listInfoItem.add(AvailabilityItem(availability))
                }
            }
            // Rows are added in a fixed order: availability, tariff, company, season ticket,
            // address.
            val context = viewModel.context
            val tariff = detailsListing.tariff
            if (tariff != null) {
                listInfoItem.add(BasicItem(context.getString(R.string.listing_info_tariff), tariff, null))
            }
            val companyName = detailsListing.owner?.companyName
            if (companyName != null) {
                listInfoItem.add(BasicItem(context.getString(R.string.listing_info_company), companyName, null))
            }
            val seasonTicketUrl = detailsListing.seasonTicketUrl
            if (seasonTicketUrl != null) {
                // Only the season ticket row gets a click action, which passes the captured URL to
                // the view model.
                listInfoItem.add(
                    BasicItem(
                        context.getString(R.string.listing_info_season_ticket),
                        detailsListing.buySeasonTicketFormatted(context)
                    ) { viewModel.onSeasonTicketClicked(seasonTicketUrl) }
                )
            }
            if (detailsListing.address != null) {
                listInfoItem.add(
                    BasicItem(context.getString(R.string.listing_info_address), detailsListing.simpleAddressFormatted(), null)
                )
            }
        }
        infoAdapter.items.clear()
        infoAdapter.items.addAll(listInfoItem)
        infoAdapter.notifyDataSetChanged()
        // Connectors of all EVSEs are flattened into one list: two EVSEs with 2 and 3 connectors
        // give 5 items, and null evses give none.
        state.listing.let {
            if (it == null) {
                featuresAdapter.setFeatures(
                    emptyList()
                )
                evseAdapter.setItems(emptyList())
            } else {
                featuresAdapter.setFeatures(it.features())
                evseAdapter.setItems(it.evses?.flatMap { item -> item.connectors }.orEmpty())
            }
        }
    }
}
