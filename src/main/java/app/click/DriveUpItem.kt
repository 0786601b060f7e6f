/*
 * Adapts drive-up place rows. Each row inflates the drive-up binding, passes the place's display
 * id to the included badge binding and shows its description as the title.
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
import com.soldevex.core.databinding.RowAutocompleteDriveUpBinding
import com.soldevex.domain.place.PlaceItem

class DriveUpItem(
    context: FragmentActivity,
) : BaseItemAdapter<PlaceItem>(context) {

    override val type = LocationType.DRIVE_UP.value
    override val itemType = "Drive up"

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        parent.dataBindingViewHolder(DriveUpRowInflater, false)

    override fun bindViewHolder(position: Int, data: PlaceItem, viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as DataBindingViewHolder<RowAutocompleteDriveUpBinding>).binding.apply {
            badgeInclude.setDisplayId(data.displayId)
            titleText.text = data.description
            executePendingBindings()
        }
    }
}
