package app.streetview

import com.soldevex.jp.R

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.DataBindingViewHolder
import app.adapter.dataBindingViewHolder
import com.soldevex.core.databinding.RowListingMediaBinding
import app.listing.view.MapItem
import app.ui.adapter.BaseItemAdapter

class MapMediaBinder(context: Context) : BaseItemAdapter<MapItem>(context) {
    private val typeId = R.id.media_type_map
    /**
     * typeKey must equal MapItem.viewType() for map items, or getItemViewType never returns typeId.
     */
    private val typeKey = "MAP"

    override val type: Int get() = typeId
    override val itemType: String get() = typeKey

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): DataBindingViewHolder<*> =
        parent.dataBindingViewHolder(MapRowInflater::inflate, true)

    /**
     * Receives items routed here by the MAP key, which must be MapItem.Map. Caption and state are
     * set on every bind, so recycled rows keep no old values.
     */
    override fun bindViewHolder(position: Int, item: MapItem, holder: RecyclerView.ViewHolder) {
        val map = (item as MapItem.Map)
        val binding = (holder as DataBindingViewHolder<*>).binding as RowListingMediaBinding
        binding.imgMedia.loadMap(map.latLng)
        binding.icon.setImageResource(R.drawable.ic_round_map_24)
        binding.caption.visibility = View.GONE
        binding.state = 0
    }
}
