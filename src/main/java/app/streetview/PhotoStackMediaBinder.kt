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
import e6.y_2
import glide.GlideRequestWrapper

class PhotoStackMediaBinder(context: Context) : BaseItemAdapter<MapItem>(context) {
    /**
     * typeKey must equal MapItem.viewType() for photo stacks so that getItemViewType returns typeId.
     */
    private val typeId = R.id.media_type_photo_stack
    private val typeKey = "PHOTO_STACK"

    override val type: Int get() = typeId
    override val itemType: String get() = typeKey

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): DataBindingViewHolder<*> =
        parent.dataBindingViewHolder(PhotoStackRowInflater::inflate, true)

    override fun bindViewHolder(position: Int, item: MapItem, holder: RecyclerView.ViewHolder) {
        val listItem = (item as MapItem.PhotoStack)
        // getOrNull yields a null photo when previewPosition is out of range instead of throwing.
        // For example, index 3 with two photos gives null.
        val photo = listItem.photos.getOrNull(listItem.previewPosition)
        val binding = (holder as DataBindingViewHolder<*>).binding as RowListingMediaBinding
        binding.imgMedia.loadWithOptions(GlideRequestWrapper(photo, com.bumptech.glide.request.RequestOptions().H(V5.f_2(e6.i_2(), y_2()), true).v(R.drawable.placeholder_media) as com.bumptech.glide.request.RequestOptions))
        binding.icon.setImageResource(R.drawable.ic_round_collection_24)
        binding.caption.visibility = View.GONE
        // Caption and state are reset on every bind because holders are recycled across items.
        binding.state = 0
    }
}
