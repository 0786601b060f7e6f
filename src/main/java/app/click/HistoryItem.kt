/*
 * Renders history place rows in the shared search-result layout. The description goes into the
 * third text and the sub-description into the second, and firstText is shown on one fixed position
 * only.
 */
package app.click

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.adapter.DataBindingViewHolder
import app.adapter.dataBindingViewHolder
import app.places.LocationType
import app.ui.adapter.BaseItemAdapter
import com.soldevex.core.databinding.RowAutocompleteSearchResultBinding
import com.soldevex.domain.place.PlaceItem

class HistoryItem(
    context: FragmentActivity,
) : BaseItemAdapter<PlaceItem>(context) {

    override val type = LocationType.HISTORIC_LOCATION.value
    override val itemType = "History"

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        parent.dataBindingViewHolder(SearchResultRowInflater, false)

    override fun bindViewHolder(
        position: Int, data: PlaceItem, viewHolder: RecyclerView.ViewHolder,
    ) {
        (viewHolder as DataBindingViewHolder<RowAutocompleteSearchResultBinding>).binding.apply {
            thirdText.text = data.description
            secondText.text = data.subDescription
            // Only adapter position 2 shows firstText; every other position sets GONE, so it takes
            // no space. Setting it on every bind also resets recycled holders that came from
            // position 2.
            firstText.visibility = if (position == 2) View.VISIBLE else View.GONE
            executePendingBindings()
        }
    }
}
