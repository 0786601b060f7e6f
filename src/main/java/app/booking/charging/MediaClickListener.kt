/*
 * Forwards a tap on a listing media item to the view model's onMediaSelected.
 */
package app.booking.charging

import app.listing.view.MapItem
import app.ui.dispatch.DriverBookingDetailsViewModel
import com.soldevex.feature.listing.ui.widget.ListingMediaGridView

class MediaClickListener(private val viewModel: DriverBookingDetailsViewModel) : ListingMediaGridView.OnMediaClickListener {
    override fun onItemClick(media: MapItem) {
        viewModel.onMediaSelected(media)
    }
}
