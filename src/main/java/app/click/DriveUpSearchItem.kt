/*
 * Supplies the drive-up search row of a place list. The row is only inflated from its layout and
 * never filled with per-item data, so it looks the same at every position.
 */
package app.click

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.adapter.dataBindingViewHolder
import app.places.LocationType
import app.ui.adapter.BaseItemAdapter
import com.soldevex.domain.place.PlaceItem

class DriveUpSearchItem(context: FragmentActivity) : BaseItemAdapter<PlaceItem>(context) {

    override val type = LocationType.DRIVE_UP_SEARCH.value
    override val itemType = "Drive Up search"

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        parent.dataBindingViewHolder(DriveUpSearchRowInflater, false)

    /**
     * No binding work is done: data and position are ignored, and the row keeps whatever content
     * its layout declares.
     */
    override fun bindViewHolder(position: Int, data: PlaceItem, viewHolder: RecyclerView.ViewHolder) {}
}
