/*
 * Passes a media item tapped in the listing grid to the binding's view model; taps are ignored
 * while the binding has no view model.
 */
package app.navigation.handlers

import app.listing.view.MapItem
import app.ui.binding.ListingDetailsBindingBase
import com.soldevex.feature.listing.ui.widget.ListingMediaGridView

class ListingMediaListener(private val binding: ListingDetailsBindingBase) : ListingMediaGridView.OnMediaClickListener {
    override fun onItemClick(media: MapItem) {
        binding.viewModel?.onMediaSelected(media)
    }
}
