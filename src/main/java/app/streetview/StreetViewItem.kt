/*
 * Supplies a recycler-view item that always shows the same street-view tile: a placeholder map
 * image cropped to centre, a street-view icon and a visible caption. createViewHolder inflates a
 * MaskImageBinding holder, and bindViewHolder fills it without reading anything from the MapItem.
 */
package app.streetview

import com.soldevex.jp.R

import androidx.core.content.ContextCompat
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.DataBindingViewHolder
import app.adapter.dataBindingViewHolder
import glide.GlideRequestWrapper
import glide.loadImage
import app.listing.view.MapItem
import app.ui.adapter.BaseItemAdapter
import app.ui.binding.MaskImageBinding
import com.bumptech.glide.request.RequestOptions

class StreetViewItem(context: Context) : BaseItemAdapter<MapItem>(context) {

    override val type: Int = R.id.street_view_item_type
    override val itemType: String = "STREETVIEW"

    override fun bindViewHolder(
        position: Int,
        item: MapItem,
        viewHolder: RecyclerView.ViewHolder
    ) {
        item as MapItem

        // The casts rely on the holder having come from createViewHolder below, which builds a
        // DataBindingViewHolder around MaskImageBinding; any other holder throws
        // ClassCastException.
        with((viewHolder as DataBindingViewHolder<*>).binding as MaskImageBinding) {
            image.loadImage(
                GlideRequestWrapper(
                    ContextCompat.getDrawable(context, R.drawable.map_placeholder),
                    RequestOptions().centerCrop()
                )
            )
            icon.setImageResource(R.drawable.ic_streetview)
            caption.text = context.getString(R.string.maps_street_view)
            caption.visibility = View.VISIBLE
            setState(0)
        }
    }

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): DataBindingViewHolder<*> = parent.dataBindingViewHolder(MaskImageBinding::inflate, true)
}
