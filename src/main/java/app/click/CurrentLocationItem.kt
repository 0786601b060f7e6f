/*
 * Adapts the current-location row of a place list. It builds a data-binding holder from the
 * location row layout, then picks the row's label and icon from three pieces of state: the
 * showPickup flag, the selected flag and the known location.
 */
package app.click

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.adapter.DataBindingViewHolder
import app.adapter.dataBindingViewHolder
import app.places.LocationType
import app.ui.adapter.BaseItemAdapter
import com.google.android.gms.maps.model.LatLng
import com.soldevex.core.R
import com.soldevex.core.databinding.RowAutocompleteLocationBinding
import com.soldevex.domain.place.PlaceItem

class CurrentLocationItem(context: FragmentActivity, val showPickup: Boolean) :
    BaseItemAdapter<PlaceItem>(context) {

    override val type = LocationType.CURRENT_LOCATION.value
    override val itemType = "Current location"
    /**
     * Set from outside; it only changes the label when location is still null.
     */
    var selected = false
    /**
     * Null means the current position is unknown, which turns a selected row into a permission
     * prompt.
     */
    var location: LatLng? = null

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ) = parent.dataBindingViewHolder(LocationRowInflater, false)

    override fun bindViewHolder(position: Int, data: PlaceItem, viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as DataBindingViewHolder<RowAutocompleteLocationBinding>).binding.apply {
            // The order of the branches matters: the permission text takes precedence over
            // showPickup. For example, selected = true with location = null shows
            // check_location_permission even when showPickup is true, while selected = false
            // always falls through to the pickup or drop-off text.
            textView.text = when {
                // selected but current location unknown
                selected && location == null -> context.getString(R.string.check_location_permission)
                showPickup -> context.getString(R.string.current_pickup)
                else -> context.getString(R.string.current_dropoff)
            }
            // The icon follows showPickup alone, so a row showing the permission prompt keeps its
            // pickup or drop-off icon.
            imageView.setImageResource(
                if (showPickup) R.drawable.airport_local_icon
                else R.drawable.airport_local_dropoff_icon
            )
            // Applies the binding changes now rather than on the next frame, so the recycled row
            // is drawn with these values.
            executePendingBindings()
        }
    }
}
